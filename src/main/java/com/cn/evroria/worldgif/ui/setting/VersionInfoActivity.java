/*
 * Version screen that inflates act_version_information and is injected by the activity component;
 * initViews sets up no views or title.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.os.Bundle;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;

public class VersionInfoActivity extends TitleBarActivity {

    @Override public int getLayoutId() {
        return R.layout.act_version_information;
    }

    @Override public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override protected void initViews(Bundle savedInstanceState) {

    }

}
