package com.cn.evroria.worldgif.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ak;
import android.support.v4.app.au;

import com.cn.evroria.worldgif.base.BaseFragment;

import java.util.List;

/**
 * Serves the given fragments in list order, and the page count follows the fragment list. The
 * titles list needs at least as many entries, or c throws.
 */
public class ListPagerAdapter extends au {
	private List<BaseFragment> mFragments;
	private List<String> mTitles;

	public ListPagerAdapter(ak fm, List<BaseFragment> fragments, List<String> titles) {
		super(fm);
		mFragments = fragments;
		mTitles = titles;
	}

	@Override
	public Fragment a(int position) {
		return mFragments.get(position);
	}

	@Override
	public int b() {
		return mFragments.size();
	}

	@Override
	public CharSequence c(int position){
		return mTitles.get(position);
	}
}
