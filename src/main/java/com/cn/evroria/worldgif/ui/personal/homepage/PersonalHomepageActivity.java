/*
 * Shows a user's personal homepage: nickname, avatar and collection count, plus a pager holding a
 * CollectionFragment. start passes whether the page is the user's own as a boolean extra, which
 * initViews reads to choose between filling the profile from the app's stored login info or hiding
 * the edit button. The activity registers on the event bus in initViews and unregisters in
 * onDestroy. While registered, ProfileField events refresh the matching view from freshly read
 * login info, or close the screen on logout or password change. A click on the edit button opens
 * UpdateInformationActivity.
 */
package com.cn.evroria.worldgif.ui.personal.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.adapter.ListPagerAdapter;
import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.CollectionFragment;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;
import com.cn.galvatro.library.view.ShapeImageView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页面
 */
public class PersonalHomepageActivity extends BaseActivity {


    @Bind(R.id.personal_home_iv_setting)
    ImageView iv_setting;
    @Bind(R.id.personal_home_tv_title)
    TextView tv_title;
    @Bind(R.id.personal_home_tv_collect_number)
    TextView tv_collect_number;
    @Bind(R.id.personal_home_tv_name)
    TextView tv_name;
    @Bind(R.id.personal_home_iv_heard)
    ShapeImageView iv_heard;

    @Bind(R.id.personal_home_iv_edit_information)
    ImageView iv_edit_information;

    @Bind(R.id.personal_home_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.personal_home_tabs)
    SlidingTabLayout mTabLayout;

    ListPagerAdapter pagerAdapter;

    /**
     * Set once from the intent in initViews; the profile fill-in and every event reaction are
     * gated on it.
     */
    boolean isSelf;

    /**
     * 是否是自己的个人主页
     */
    public static void start(Activity ctx, boolean isSelf) {
        Intent intent = new Intent(ctx, PersonalHomepageActivity.class);
        intent.putExtra("msg1", isSelf);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_personal_home;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }


    /**
     * Assigned only when isSelf is true, so each use of it below sits behind an isSelf check.
     */
    UserInfoModel user;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_setting.setVisibility(View.GONE);

        getEventBus().register(this);

        // A missing extra counts as the user's own page, so an intent built without start shows
        // the logged-in profile.
        isSelf = getIntent().getBooleanExtra("msg1", true);
        if (isSelf) {
            user = getApp().getLoginInfo();
            //昵称
            tv_name.setText(null == user.nickName ? "" : user.nickName);
            //头像
            imageHelper.displayImage(user.headPicture, iv_heard);
        }else {
            iv_setting.setVisibility(View.GONE);
            iv_edit_information.setVisibility(View.GONE);
        }
        initTabs();
        if (isSelf) {
            // The count is turned into text before formatting, e.g. collectCount 12 fills the
            // resource's placeholder with "12".
            tv_collect_number.setText(String.format(getString(R.string.personal_home_txt_collect_number),""+user.collectCount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBus().unregister(this);
    }

    /**
     * Two titles are built but only one fragment is added, and the tab strip is hidden, so the
     * pager shows the CollectionFragment on its own.
     */
    private void initTabs() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.personal_home_txt_card));
        tabTitles.add(getString(R.string.personal_home_txt_collection));
        List<BaseFragment> fagmentList = new ArrayList<>();
        mTabLayout.setVisibility(View.GONE);
        fagmentList.add(new CollectionFragment());
        pagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fagmentList, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ProfileField actions) {
        if (isSelf){
        user = getApp().getLoginInfo();
        switch (actions) {
            case nickName:
                tv_name.setText(null == user.nickName ? "" : user.nickName);
                break;
            case heardPicture:
                //修改头像
                imageHelper.displayImage(user.headPicture, iv_heard);
                break;
            case collectCount:
                tv_collect_number.setText(String.format(getString(R.string.personal_home_txt_collect_number), "" + user.collectCount));
                break;
            // Both logout and a password change close this screen.
            case logout:
                finish();
                break;
            case passWord:
                finish();
                break;
            default:
                break;
        }
        }
    }

    /**
     * The setting icon is bound here too but has no case below, so its clicks fall to default and
     * do nothing.
     */
    @OnClick({R.id.personal_home_iv_edit_information,R.id.personal_home_iv_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.personal_home_iv_edit_information:
                //编辑信息
                launchActivity(this,UpdateInformationActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen; the view passed in is not used.
     */
    public void back(View v) {
        finish();
    }
}
