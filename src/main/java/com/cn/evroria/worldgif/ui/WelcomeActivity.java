/*
 * Startup screen that, once its views are set up, turns off the library's logging, starts the
 * download service and moves straight on to the home screen.
 */
package com.cn.evroria.worldgif.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.base.DownLoadService;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.galvatro.library.util2.GlobalConfig;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        GlobalConfig.logEnabled = false;
        startService(new Intent(this, DownLoadService.class));
        launchActivity(this, HomeActivity.class);
        // Finishing takes the welcome screen off the back stack, so pressing back from home does
        // not return here.
        finish();
    }

}
