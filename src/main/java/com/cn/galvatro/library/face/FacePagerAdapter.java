package com.cn.galvatro.library.face;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ak;
import android.view.View;

import java.util.List;

/**
 *
 * 表情页适配器
 *
 */

public class FacePagerAdapter extends ak {
    /**
     * Views are created once and reused. Instantiating adds the stored view and destroying removes
     * it.
     */
    private List<View> pages;

    public FacePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int b() {
        return pages.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // A page's key object is its own view.
        return view == object;
    }

    @Override
    public int a(Object object) {
        return super.a(object);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object a(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }
}
