/*
 * Feeds a ViewPager whose page count and titles come from mTitles. Page 0 is always a HotFragment,
 * and each later page is a CategoryFragment.
 */
package com.cn.evroria.worldgif.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cn.evroria.worldgif.ui.home.fragment.CategoryFragment;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    List<Integer> mCategoryIds;

    public HomePagerAdapter(FragmentManager fm, List<String> titles, List<Integer> categoryIds) {
        super(fm);
        mTitles = titles;
        mCategoryIds = categoryIds;
    }

    @Override
    public Fragment getItem(int position) {
        // mCategoryIds is indexed by the same position as the titles, so it needs an entry at
        // index 0 that is never read. For example, titles [Hot, News] with ids [0, 12] give page 1
        // category 12.
        return position == 0 ? new HotFragment() : CategoryFragment.newInstance(mCategoryIds.get(position));
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position){
        return mTitles.get(position);
    }
}
