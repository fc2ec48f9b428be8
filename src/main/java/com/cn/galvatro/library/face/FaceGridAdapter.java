/*
 * Feeds one page of face items to a grid, inflating one image cell per item and reusing cells
 * through a holder kept in the view tag. Each cell shows one of three states: the delete icon, a
 * blank cell for an item without a code, or the face image with its item attached to the image
 * tag.
 */
package com.cn.galvatro.library.face;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<FaceItem> faces;
	private int count = 0;

	public FaceGridAdapter(Context context, List<FaceItem> faces) {
		inflater = LayoutInflater.from(context);
		this.faces = faces;
		// The count is taken once here, so later changes to the list's size do not show up in
		// getCount.
		count = faces.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FaceItem item = faces.get(position);
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(com.cn.galvatro.library.R.layout.item_face, null);
			viewHolder.icon = (ImageView) view
					.findViewById(com.cn.galvatro.library.R.id.item_iv_face);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (item.getResId() == com.cn.galvatro.library.R.drawable.face_del_icon) {
			view.setBackgroundDrawable(null);
			viewHolder.icon.setImageResource(item.getResId());
		}
        else if(TextUtils.isEmpty(item.getCode())){
			view.setBackgroundDrawable(null);
			viewHolder.icon.setImageDrawable(null);
		} else {
			viewHolder.icon.setTag(item);
			viewHolder.icon.setImageResource(item.getResId());
		}
		return view;
	}

	class ViewHolder {
		public ImageView icon;
	}

}
