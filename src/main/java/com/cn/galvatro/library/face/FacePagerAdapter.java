/*
 * Backs a ViewPager with a fixed list of prebuilt page views. instantiateItem adds the view at a
 * position and returns that view as its key, destroyItem removes it, and isViewFromObject matches
 * by identity.
 */
package com.cn.galvatro.library.face;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 *
 * 表情页适配器
 *
 */

public class FacePagerAdapter extends PagerAdapter {
    private List<View> pages;

    public FacePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The superclass returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild
        // existing pages.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }
}
