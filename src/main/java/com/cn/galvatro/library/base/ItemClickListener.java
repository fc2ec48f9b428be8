package com.cn.galvatro.library.base;

import android.view.View;

import com.cn.galvatro.library.callback.ItemClickCallback;

/**
 * 公共按下项目回调类
 * 
 */
public class ItemClickListener<E, T, V> implements View.OnClickListener {
	private int position;
	private E item;
	private T extra;
	private V payload;
	private ItemClickCallback callback;

	/**
	 * Constructor for ItemClickListener.
	 * 
	 * @param callback
	 * @param position
	 * @param item
	 * @param extra
	 * @param payload
	 */
	public ItemClickListener(ItemClickCallback callback, int position, E item,
			T extra, V payload) {
		// Values are captured at bind time, so a click reports them even if the list changes
		// later.
		this.position = position;
		this.item = item;
		this.callback = callback;
		this.payload = payload;
		this.extra = extra;
	}

	@Override
	public void onClick(View view) {
		if (callback != null) {
			// extra and payload fill the action and holder slots; with no callback, clicks do
			// nothing.
			callback.onItemClick(position, item, extra, payload);
		}
	}
}
