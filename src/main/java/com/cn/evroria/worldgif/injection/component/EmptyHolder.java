/*
 * Empty package-private class that declares no members and holds no state.
 */
package com.cn.evroria.worldgif.injection.component;

class EmptyHolder {}
