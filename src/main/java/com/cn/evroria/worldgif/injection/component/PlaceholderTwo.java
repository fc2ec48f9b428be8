/*
 * Empty package-private class that declares no members and does nothing.
 */
package com.cn.evroria.worldgif.injection.component;

class PlaceholderTwo {
}
