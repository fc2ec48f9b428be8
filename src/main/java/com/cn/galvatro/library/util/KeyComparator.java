/*
 * Orders keys by natural String order; compare casts both arguments, so non-String keys throw
 * ClassCastException.
 */
package com.cn.galvatro.library.util;

import java.util.Comparator;

final class KeyComparator implements Comparator<Object> {
	@Override
	public int compare(Object o1, Object o2) {

		return compareKeys((String) o1, (String) o2);
	}

	public int compareKeys(String key1, String key2) {

		return key1.compareTo(key2);
	}
}
