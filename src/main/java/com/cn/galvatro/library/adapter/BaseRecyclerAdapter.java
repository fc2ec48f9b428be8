/*
 * A base RecyclerView adapter that leaves three jobs to subclasses: choosing the layout, creating
 * the holder and binding each item. onCreateViewHolder goes through inflateViewHolder, which
 * inflates getItemLayout(viewType), wraps the view with newViewHolder and tags the view with that
 * holder. onBindViewHolder casts the holder back to ItemViewHolder and reaches bindItem through
 * bindViewHolder. A shared ImageHelper, taken from the constructor's context, serves the
 * image-loading helpers that subclasses call while binding.
 */
package com.cn.galvatro.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.galvatro.library.util2.ImageHelper;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    public ImageHelper imageLoader;
    /**
     * The list is held by reference and may be null, in which case getItemCount reports 0 and
     * nothing is bound.
     */
    List<T> items;

    public Context context;
    OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        imageLoader = ImageHelper.getInstance(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public abstract int getItemLayout(int viewType);

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    public abstract ItemViewHolder newViewHolder(View view, int viewType);

    /**
     * position runs from 0 to getItemCount() - 1 and is passed through unchanged from
     * onBindViewHolder.
     */
    public abstract void bindItem(ItemViewHolder holder, final int position);

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // getItemLayout receives the view type here, not an adapter position.
        View view = getInflater().inflate(getItemLayout(viewType), parent, false);
        ItemViewHolder holder = newViewHolder(view, viewType);
        // The view's tag keeps its holder, so code that has only the item View can get the holder
        // back.
        view.setTag(holder);
        return holder;
    }

    public void bindViewHolder(ItemViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns holders only from newViewHolder. A
        // subclass that overrides onCreateViewHolder must still return an ItemViewHolder, or this
        // line throws ClassCastException.
        bindViewHolder((ItemViewHolder) holder, position);
    }


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * This and the next two helpers differ only in which displayImage overload of the shared
     * imageLoader they call.
     */
    protected void loadImage(String url, ImageView imageView) {
        imageLoader.displayImage(url, imageView);
    }

    public void loadImageWithListener(String url, ImageView imageView, final ImageHelper.OnImageLoadedListener listener) {
        imageLoader.displayImage(url, imageView, listener);
    }

    protected void loadImageWithCallback(String url, ImageView imageView, ImageHelper.ImageOptions options) {
        imageLoader.displayImage(url, imageView, options);
    }

}
