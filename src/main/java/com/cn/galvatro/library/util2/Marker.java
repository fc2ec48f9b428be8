/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cn.galvatro.library.util2;

class Marker {}
