/*
 * Shows a swipeable series of GIF details, one GifDetailsFragment per item, opened through start
 * or startAt with the list and an optional start index in the intent. initViews creates the share
 * objects first, then reads the extras and fills the pager, so every page shares one ShareManager.
 * The activity listens on the event bus for DetailType.details and finishes when it arrives;
 * goBack posts that event, so every details screen registered at that moment closes together.
 * Results coming back through onActivityResult are passed to both the share library and
 * ShareManager.
 */
package com.cn.evroria.worldgif.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.adapter.ListPagerAdapter;
import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.share.ShareClient;
import com.cn.evroria.worldgif.constant.DetailType;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.ShareManager;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;
import com.cn.evroria.worldgif.widget.SearchLayout;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GifDetailsActivity extends BaseActivity {

    @Bind(R.id.gif_details_viewpager)
    ViewPager mViewPager;

    List<Integer> gifIds = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();

    List<GifItemEntity> gifs;
    int startPosition;
    @Bind(R.id.gif_details_search_layout)
    SearchLayout search_layout;
    @Bind(R.id.gif_details_tag_layout)
    LinearLayout tag_layout;

    SimilarTagPopWindow tagPopWindow;
    ShareManager shareManager;//分享的 present
    ShareClient shareClient;//分享的 model


    @Override
    public int getLayoutId() {
        return R.layout.act_gif_details;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; while registered, a DetailType.details
        // event posted by any details screen closes this one.
        getEventBus().register(this);

        // Must run before setupViewPager, because each page fragment is given this ShareManager
        // when it is created.
        shareClient = new ShareClient(this);
        shareManager = new ShareManager(this, shareClient);

        tagPopWindow = new SimilarTagPopWindow(this, PageType.details);//弹窗

        //点击搜索的回调
        search_layout.setSearchContentCallBack(new SearchListener(this));

        gifs = (List<GifItemEntity>) getIntent().getSerializableExtra("msg1");
        // "msg2" is set only by startAt; when the screen is opened through start it is absent and
        // the pager opens at index 0.
        startPosition = getIntent().getIntExtra("msg2", 0);
        setupViewPager(gifs);
    }

    public void onEventMainThread(DetailType event) {
        if (DetailType.details == event) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBus().unregister(this);
    }

    /**
     * Builds one fragment and one title per item in list order, so page i shows item i. The lists
     * are cleared first so that a second call does not append duplicate pages.
     */
    private void setupViewPager(List<GifItemEntity> answerSheetItems) {
        List<String> titles = new ArrayList<>();
        fragments.clear();
        gifIds.clear();

        for (GifItemEntity item : answerSheetItems) {
            titles.add(item.name);
            gifIds.add(item.id);
            //一个gif详情的fragment
            fragments.add(GifDetailsFragment.newInstance(item, shareManager));
        }
        ListPagerAdapter adapter = new ListPagerAdapter(getSupportFragmentManager(), fragments,
                titles);
        mViewPager.setAdapter(adapter);
        // Set after the adapter, because the pager has no pages to select until it has an adapter.
        mViewPager.setCurrentItem(startPosition);
    }


    public static void start(Activity activity, List<GifItemEntity> list) {
        Intent intent = new Intent(activity, GifDetailsActivity.class);
        intent.putExtra("msg1", (Serializable) list);
        activity.startActivity(intent);
    }

    public static void startAt(Activity activity, List<GifItemEntity> list, int at) {
        Intent intent = new Intent(activity, GifDetailsActivity.class);
        intent.putExtra("msg1", (Serializable) list);
        intent.putExtra("msg2", at);
        activity.startActivity(intent);
    }

    public void goBack(View view) {
        // Every registered details activity, this one included, receives this event and finishes,
        // so going back closes the whole chain of detail screens, not just the top one.
        getEventBus().post(DetailType.details);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library and then ShareManager both receive the result of screens opened for
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
    }
}
