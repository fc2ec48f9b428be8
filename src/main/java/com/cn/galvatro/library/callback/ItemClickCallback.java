/*
 * Receives a clicked item's position, the item, and two caller-chosen values.
 */
package com.cn.galvatro.library.callback;

/**
 * 按下项目回调
 * 
 */
public interface ItemClickCallback<E, T, V> {
	void onItemClick(int position, E item, T action, V holder);
}
