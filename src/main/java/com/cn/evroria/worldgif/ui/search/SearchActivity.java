/*
 * Shows GIF search results for a keyword in a pull-to-load, three-column grid with a hot tab and a
 * random tab. The keyword arrives in the "msg1" extra. Helper listener classes change keyword or
 * isRandomTab and call loadData, which asks SearchPresenter for one page. The presenter answers
 * through showGifs, which updates the count and empty-state labels and then hands the list to
 * onGifsLoaded, which appends it and advances page. A DetailType.search event on the event bus
 * closes the activity.
 */
package com.cn.evroria.worldgif.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.constant.DetailType;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.model.TabEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.ui.home.GifListView;
import com.cn.evroria.worldgif.ui.home.adapter.GifAdapter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.evroria.worldgif.ui.search.presenter.SearchPresenter;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;
import com.cn.evroria.worldgif.widget.SearchLayout;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.PullLoadRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements GifListView {
    @Bind(R.id.search_load_recycler)
    PullLoadRecyclerView load_recycler;
    @Bind(R.id.search_tabs)
    CommonTabLayout mTabLayout;
    @Bind(R.id.search_layout)
    SearchLayout search_layout;
    @Bind(R.id.search_tag_layout)
    RelativeLayout tag_layout;
    @Bind(R.id.search_txt_no_data)
    TextView txt_no_data;
    @Bind(R.id.search_tv_number)
    TextView tv_number;

    @Inject
    SearchPresenter searchPresenter;
    @Inject
    ListWindowHelper listWindowHelper;

    GifAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    SimilarTagPopWindow tagPopWindow;

    String keyword;
    /**
     * Chooses between the presenter's random and normal loaders; SearchTabSelectListener sets it.
     */
    boolean isRandomTab;
    /**
     * Set by onGifsLoaded and read by SearchLoadMoreListener before it asks for another page.
     */
    boolean hasMore;

    List<GifItemEntity> gifList = new ArrayList<>();

    /**
     * One-based number of the next page to request; onGifsLoaded increments it after every
     * successful result.
     */
    int page = 1;
    Integer pageSize = 30;

    private ItemClickCallback itemClickListener = new SearchItemClickListener(this);

    public static void start(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("msg1", keyword);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public void initPresenter() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getEventBus().register(this);
        searchPresenter.attachView(this);

        keyword = getIntent().getStringExtra("msg1");

        // The popup is created before initSearchLayout registers the text callback that shows it.
        tagPopWindow = new SimilarTagPopWindow(this, PageType.search, new SearchTagSelectListener(this));

        initRecycler();
        initSearchLayout();
        initTabs();
        loadData(true);
    }

    private void initRecycler() {
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        load_recycler.setLayoutManagerWithFixedSize(true, layoutManager);
        GridDividerDecoration decoration = new GridDividerDecoration(this);
        load_recycler.addItemDecoration(decoration);
        load_recycler.setPullLoadRecyclerListener(new SearchLoadMoreListener(this));
    }

    private void initSearchLayout() {
        search_layout.setEditTextContent(keyword);
        search_layout.setSearchContentCallBack(new SearchTextChangeListener(this));
    }

    private void initTabs() {
        // Tab order matters: SearchTabSelectListener treats position 0 as the hot tab and any
        // other position as random.
        tabItems.add(new TabEntity(getString(R.string.home_txt_hot)));
        tabItems.add(new TabEntity(getString(R.string.search_txt_random)));
        mTabLayout.setPadding(0, 0, 0, 5);
        mTabLayout.setTabPadding(10);
        mTabLayout.setTabData(tabItems);
        mTabLayout.setOnTabSelectListener(new SearchTabSelectListener(this));
    }

    /**
     * goBack posts this event before finishing, so every other registered SearchActivity also
     * closes, unwinding nested searches.
     */
    public void onEventMainThread(DetailType type) {
        if (DetailType.search == type) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBus().unregister(this);
    }

    final void loadData(boolean dataRefresh) {
        // A refresh only resets page; the old items stay until a page-1 result reaches
        // onGifsLoaded and clears them.
        if (dataRefresh) page = 1;

        if (isRandomTab) {
            searchPresenter.loadRandomGifs(keyword, page, pageSize);
        } else {
            searchPresenter.loadGifs(keyword, page, pageSize);
        }
    }

    public void onGifsLoaded(List<GifItemEntity> newList) {
        if (1 == page) {
            gifList.clear();
        }

        // if has more pages
        hasMore = false;
        // A full page implies more data: with pageSize 30, a result of 30 items sets hasMore and
        // one of 29 clears it. pageSize is unboxed for the comparison.
        if (null != newList && pageSize == newList.size())
            hasMore = true;

        if (null != newList) {
            gifList.addAll(newList);
        }

        if (null == adapter) {
            // The adapter is created on the first result; later results reuse it and only notify
            // it.
            adapter = new GifAdapter(SearchActivity.this, gifList, itemClickListener, getApp().isStillMode());
            load_recycler.setAdapter(adapter);
        } else {
            // Notifies when new items arrived or when a page-1 result emptied the list; a null or
            // empty later page changes nothing on screen.
            if (null != newList && newList.size() > 0) {
                adapter.setStillMode(getApp().isStillMode());
                adapter.notifyDataSetChanged();
            }
            if (gifList.size() == 0) {
                adapter.notifyDataSetChanged();
            }
        }

        // Advances even when the page was empty or null.
        page++;
    }

    public void goBack(View view) {
        getEventBus().post(DetailType.search);
        finish();
        hideKeyboard();
    }

    @Override
    public void showGifs(List<GifItemEntity> gifs, Integer count, String url, boolean success) {
        if (success) {
            // The total-count label is updated only on the hot tab.
            if (!isRandomTab) {
                tv_number.setText(String.format(getString(R.string.search_txt_number), formatNumber(count)));
            }

            // This runs before onGifsLoaded increments page; a failed result changes neither the
            // labels nor page.
            if (1 == page && (null == gifs || gifs.size() == 0)) {
                txt_no_data.setVisibility(View.VISIBLE);
                txt_no_data.setText(getString(R.string.search_no_data));
            } else {
                txt_no_data.setVisibility(View.GONE);
            }

            onGifsLoaded(gifs);
        }
    }

    private String formatNumber(Integer count) {
        if (null == count) return "";
        // Counts below 1000 are shown as they are. Larger ones get the default locale's grouping
        // separators, so 12345 becomes 12,345 in English locales. A null count gives an empty
        // string.
        return 1000 > count ? "" + count : new DecimalFormat("#,###").format(count);
    }

}
