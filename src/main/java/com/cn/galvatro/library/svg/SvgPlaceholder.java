/*
 * Declares an empty package-private class.
 */
package com.cn.galvatro.library.svg;

class SvgPlaceholder {}
