/*
 * Hosts the home screen: a tab strip over a pager of GIF lists, a search box, a still/animated
 * toggle and an update prompt. On start it injects two presenters, attaches itself to both and
 * requests the category list and version info. A successful category result rebuilds the pager
 * with a hot tab followed by one tab per category, and a failure reveals a reload control.
 * fragments, categoryIds and the tab titles share indexes, and currentPage tracks the selected
 * index so the GIF-mode toggle can refresh the visible list. Version info newer than the installed
 * build opens a dialog whose confirm posts a download request on the event bus.
 */
package com.cn.evroria.worldgif.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.adapter.ListPagerAdapter;
import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.base.DownLoadService;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.DownloadEntity;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.model.VersionEntity;
import com.cn.evroria.worldgif.share.ShareManager;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.home.fragment.CategoryFragment;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragment;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.setting.VersionInfoView;
import com.cn.evroria.worldgif.ui.setting.versioninfo.VersionInfoPresenter;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;
import com.cn.evroria.worldgif.widget.SearchLayout;
import com.cn.galvatro.library.callback.ConfirmCallback;
import com.cn.galvatro.library.dialog.ExitDialog;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeView,VersionInfoView {

    @Inject
    CategoryPresenter homePresenter;

    @Inject
    VersionInfoPresenter settingPresenter;

    @Bind(R.id.home_tabs)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.home_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.home_similar_tag_layout)
    RelativeLayout tag_layout;
    @Bind(R.id.home_search_layout)
    SearchLayout search_layout;
    @Bind(R.id.home_iv_gif_state)
    ImageView iv_gif_state;
    @Bind(R.id.reload)
    TextView tv_reload;
    @Bind(R.id.line)
    View line;

    /**
     * Index of the selected pager page; starts at 0 and is changed only by the page listener, so
     * it can point past fragments before categories load.
     */
    int currentPage;
    List<Integer> categoryIds = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();
    SimilarTagPopWindow tagPopWindow;
    ShareManager shareManager;
    VersionEntity versionInfo;
    /**
     * True when the installed build is below the server's minimum version; recomputed on each
     * newer-version result.
     */
    boolean versionForced;

    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void initPresenter() {
        // Dagger fills homePresenter and settingPresenter through the activity component.
        activityComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to Umeng's share API so share screens launched from here deliver their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tagPopWindow = new SimilarTagPopWindow(this, PageType.home);

        UserInfoModel user = getApp().getLoginInfo();
        // The toggle's selected state means animated mode, the inverse of still mode.
        iv_gif_state.setSelected(!getApp().isStillMode());
        GlobalConfig.setAppKey(user.reason);

        setupSearchLayout();

        // Both presenters are attached before any load is started.
        homePresenter.attachView(this);
        settingPresenter.attachView(this);
        homePresenter.loadCategories();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 1 identifies this batch; the prompt is only made on API 23+, where
            // runtime permissions exist.
            ActivityCompat.requestPermissions(this, mPermissionList, 1);
        }

        settingPresenter.loadVersionInfo();

    }

    private void setupSearchLayout() {
        search_layout.setSearchContentCallBack(new SearchLayout.SearchCallback() {
            @Override
            public void onSearch(String searchContent, boolean isBlank) {
                // Each search opens the similar-tag popup anchored at tag_layout with the keyword,
                // then empties the box; isBlank is not consulted.
                tagPopWindow.showWithKeyword(tag_layout, searchContent);
                search_layout.setEditTextContent(null);
            }
        });
    }


    public void buttonMe(View view) {
        if (!isLogin()) {
            launchActivity(this, LoginActivity.class);
        } else {
            PersonalHomepageActivity.start(this, true);
        }
    }

    public void buttonUpload(View view) {
    }

    @OnClick(R.id.home_iv_gif_state)
    public void checkGifState(View view) {
        // The global still-mode flag is flipped first so refreshAdapter on the current page sees
        // the new mode.
        getApp().setStillMode(!getApp().isStillMode());
        iv_gif_state.setSelected(!getApp().isStillMode());
        // pages exist only once the categories have loaded
        if (currentPage < fragments.size()) {
            // Index 0 always holds the HotFragment and every other index a CategoryFragment,
            // matching setupCategories; any other order breaks these casts.
            if (currentPage == 0) {
                ((HotFragment) fragments.get(currentPage)).refreshAdapter();
            } else {
                ((CategoryFragment) fragments.get(currentPage)).refreshAdapter();
            }
        }
        showWarning(className, "is=" + getApp().getLoginInfo().userId);
    }

    @OnClick(R.id.reload)
    public void reloadClick(View v) {
        // The reload control stays hidden while loading; a failed result shows it again through
        // showCategories.
        tv_reload.setVisibility(View.GONE);
        homePresenter.loadCategories();
    }

    @Override
    public void showCategories(List<GifItemEntity> categories, boolean isSuccess) {
        if (isSuccess) {
            setupCategories(categories);
        } else {
            tv_reload.setVisibility(View.VISIBLE);
        }
    }

    private void setupCategories(List<GifItemEntity> categories) {
        List<String> titles = new ArrayList<>();
        // Clearing first lets a reload rebuild the lists without duplicates.
        fragments.clear();
        categoryIds.clear();

        for (GifItemEntity item : categories) {
            titles.add(item.name);
            categoryIds.add(item.id);
            fragments.add(CategoryFragment.newInstance(item.id));
        }

        // the hot tab always comes first
        titles.add(0, getString(R.string.home_txt_hot));
        // The hot tab's id is prepended too, keeping categoryIds index-aligned with titles and
        // fragments; categories A and B give titles [hot, A, B] and fragments [HotFragment, A, B].
        categoryIds.add(0, 1);
        fragments.add(0, new HotFragment());

        ListPagerAdapter pagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // The listener keeps currentPage in sync and refreshes each page as it becomes selected.
        mViewPager.setOnPageChangeListener(pageChangeListener);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored before refreshing so the GIF toggle later targets this page.
            currentPage = position;
            if (position == 0) {
                ((HotFragment) fragments.get(position)).refreshAdapter();
            } else {
                ((CategoryFragment) fragments.get(position)).refreshAdapter();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DownLoadService when the home screen is destroyed.
        stopService(new Intent(this, DownLoadService.class));
    }

    @Override
    public void showVersionInfo(VersionEntity versionInfo) {
        if (versionInfo != null) {
            this.versionInfo = versionInfo;
            int versionCode = getVersionCode();

            // Installed 10, latest 12, minimum 11 gives a forced dialog; installed 11 gives an
            // optional one; installed 12 or higher shows nothing.
            if (versionCode < versionInfo.versionCode) {
                versionForced = false;
                // below the minimum version the update can't be skipped
                if (versionCode < versionInfo.minVersion) {
                    versionForced = true;
                }

                showVersionDialog(versionForced);
            }

        }
    }

    ExitDialog versionDialog;

    /**
     * The dialog text is the update title followed by the release description; versionInfo must
     * already be set, as showVersionInfo does before calling this.
     */
    private void showVersionDialog(final boolean forced) {
        String title = getString(R.string.version_update_title);
        versionDialog = new ExitDialog(this, title + versionInfo.description, R.string.version_update_go, R.string.version_update_back, new ConfirmCallback() {
            @Override
            public void onConfirm(boolean isConfirmed, String data) {
                if (isConfirmed) {
                    // Confirming posts a DownloadEntity with the download URL and version string
                    // on the event bus, leaving the download to whichever subscriber handles it.
                    getEventBus()
                            .post(new DownloadEntity(HomeActivity.this, versionInfo.downloadUrl, versionInfo.appVersion + "", true));
                    versionDialog = null;
                } else {
                    // Declining a forced update closes the home screen instead of letting the user
                    // continue.
                    if (forced)
                        finish();

                    versionDialog = null;
                }
            }
        });

        versionDialog.show();
    }

}
