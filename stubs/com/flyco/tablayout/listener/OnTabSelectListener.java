// Stand-in for FlycoTabLayout's listener.OnTabSelectListener (not served by any reachable registry).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap on a tab that was not selected; it is selected now. */
    void onTabSelect(int position);

    /** A tap on the tab that is already selected. */
    void onTabReselect(int position);
}
