package com.cn.evroria.worldgif.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cn.evroria.worldgif.base.BaseFragment;

import java.util.List;

/**
 * Serves the given fragments in list order, and the page count follows the fragment list. The
 * titles list needs at least as many entries, or getPageTitle throws.
 */
public class ListPagerAdapter extends FragmentPagerAdapter {
	private List<BaseFragment> mFragments;
	private List<String> mTitles;

	public ListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
		super(fm);
		mFragments = fragments;
		mTitles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position){
		return mTitles.get(position);
	}
}
