/*
 * Shows a paged three-column staggered grid of GIFs with pull-to-refresh, following the same flow
 * as CollectionFragment. initViews injects the presenter, initData attaches this fragment and
 * loads the first page, showGifs receives results and appendGifs merges them into gifList. Pages
 * are requested through the presenter's loadCollectGifs. It differs in that the page size comes
 * from GlobalConfig, a successful load leaves login info and the event bus untouched, and tapping
 * an item opens the details screen with the whole list.
 */
package com.cn.evroria.worldgif.ui.personal.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.evroria.worldgif.ui.home.GifListView;
import com.cn.evroria.worldgif.ui.home.adapter.GifAdapter;
import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.cn.galvatro.library.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UploadFragment extends BaseFragment implements GifListView {

    @Inject
    GifPresenter presenter;

    @Bind(R.id.fragment_recycler_refresh_recycler)
    SwipeRefreshRecyclerView refresh_recycler;

    @Bind(R.id.reload)
    TextView tv_reload;


    GifAdapter adapter;


    StaggeredGridLayoutManager layoutManager;

    boolean hasMore;
    List<GifItemEntity> gifList = new ArrayList<>();

    /**
     * Next page to request; appendGifs increments it after each successful batch and onRefresh
     * resets it to 1.
     */
    Integer page = 1;
    /**
     * Page size comes from GlobalConfig.pageSize. hasMore is decided by comparing each batch
     * against it.
     */
    Integer pageSize = GlobalConfig.pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }


    private ItemClickCallback itemListener = new ItemClickCallback() {
        @Override
        public void onItemClick(int position, Object item, Object action, Object lParam) {

            if (GifAction.details == action) {
                // The details screen gets the whole list and no tapped position, unlike
                // CollectionFragment's startAt call.
                GifDetailsActivity.start(getActivity(), gifList);
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Attach before loading, since results come back through showGifs.
        presenter.attachView(this);
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        refresh_recycler.setSwipeRefreshRecyclerListener(refreshListener);
        refresh_recycler.setLayoutManagerWithFixedSize(false, layoutManager);
        GridDividerDecoration itemDecoration = new GridDividerDecoration(getActivity(), 5);
        refresh_recycler.addItemDecoration(itemDecoration);
        loadData();
    }

    @Override
    protected void initViews() {
        // presenter stays null until this runs, and initData calls it.
        fragmentComponent.injectUpload(this);

    }

    @Override
    public void showGifs(List<GifItemEntity> gifs, Integer total, String gifType, boolean success) {
        // Unlike CollectionFragment, total is ignored and no count is stored or posted.
        if (success) {
            appendGifs(gifs);
        } else {
            // On failure the spinner stops and page stays put, so the reload view retries the same
            // page.
            refresh_recycler.setRefreshing(false);
            tv_reload.setVisibility(View.VISIBLE);
        }
    }


    final void loadData() {
        presenter.loadCollectGifs(page, pageSize);

    }

    @OnClick(R.id.reload)
    public void reloadClick(View v) {
        tv_reload.setVisibility(View.GONE);
        loadData();
    }

    SwipeRefreshRecyclerView.SwipeRecyclerListener refreshListener = new SwipeRefreshRecyclerView.SwipeRecyclerListener() {

        @Override
        public void onRefresh() {
            page = 1;
            loadData();

        }

        @Override
        public void onLoadMore() {
            // Load-more requests only run while the previous batch was full.
            if (hasMore) {

                loadData();
            }


        }

    };


    public void appendGifs(List<GifItemEntity> modelList) {
        refresh_recycler.setRefreshing(false);
        // 新增
        if (1 == page) gifList.clear();
        if (null != modelList) gifList.addAll(modelList);

        // 返回满一页时才可能还有更多
        this.hasMore = false;
        // A batch of exactly pageSize items sets hasMore; a shorter, empty or null batch clears
        // it.
        if (null != modelList && pageSize == modelList.size()) this.hasMore = true;
        // Advances even after an empty or null batch.
        page++;
        // The adapter is built on the first batch. Later batches refresh it, an empty refresh too
        // (its old items are gone).
        if (null == adapter) {
            adapter = new GifAdapter(getContext(), gifList, itemListener, getApp().isStillMode());
            refresh_recycler.setAdapter(adapter);
        } else {
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }

    }
}
