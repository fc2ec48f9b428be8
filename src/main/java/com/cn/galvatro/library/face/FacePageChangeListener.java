/*
 * Keeps the face pager's state in step with swipes. On each selection it stores the face page
 * index and highlights the matching dot, and on the blank first or last page it moves the pager
 * back to the nearest face page.
 */
package com.cn.galvatro.library.face;

import android.support.v4.view.ViewPager;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {
    final FaceRelativeLayout owner;

    FacePageChangeListener(FaceRelativeLayout layout) {
        owner = layout;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int index) {
        // Pager position 0 is a blank page, so position 1 is face page 0. That face page index is
        // the one onItemClick uses to look up gridAdapters.
        owner.currentPage = index - 1;
        owner.highlightIndicator(index);
        // 首尾是空白页：滑到第一个位置时回到第二个，
        // 滑到最后一个位置时回到倒数第二个

        if (index == owner.indicators.size() - 1 || index == 0) {
            if (index == 0) {
                owner.pager.setCurrentItem(index + 1);
                owner.indicators.get(1).setBackgroundResource(
                        com.cn.galvatro.library.R.drawable.d2);
            } else {
                owner.pager.setCurrentItem(index - 1);
                owner.indicators.get(index - 1).setBackgroundResource(
                        com.cn.galvatro.library.R.drawable.d2);
            }
        }
    }
}
