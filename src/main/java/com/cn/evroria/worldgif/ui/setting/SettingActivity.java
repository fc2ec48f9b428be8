/*
 * Settings screen whose three rows share one click method. The about and feedback rows open their
 * screens through launchActivity; the notice row takes the default branch and opens nothing.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;

public class SettingActivity extends TitleBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    /**
     * Empty: unlike FeedbackActivity and VersionInfoActivity, this screen does not call
     * activityComponent.inject.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showTitleRes(R.string.setting_title);

    }

    @OnClick({ R.id.setting_notice, R.id.setting_about,
        R.id.setting_feedback}) public void click(View view) {
        // Only the three ids in @OnClick reach this switch, so the default branch handles just the
        // notice row.
        switch (view.getId()) {
            case R.id.setting_about:
                // launchActivity comes from the base class and takes this activity as the context
                // and the screen class to open.
                launchActivity(this, VersionInfoActivity.class);
                break;
            case R.id.setting_feedback:
                launchActivity(this, FeedbackActivity.class);
                break;
            default: // notice: no notice screen exists and nothing reads the stored push flag
        }
    }
}
