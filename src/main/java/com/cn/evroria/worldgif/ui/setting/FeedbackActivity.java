/*
 * Feedback screen that inflates act_feedback, is injected by the activity component and sets its
 * title from a string resource.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.TitleBarActivity;

public class FeedbackActivity extends TitleBarActivity {
    @Override public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initPresenter() {
        // Requires activityComponent to have an inject overload for FeedbackActivity.
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        showTitleRes(R.string.setting_txt_feedback);
    }


    public void cardButtonComplete(View view) {
    }


}
