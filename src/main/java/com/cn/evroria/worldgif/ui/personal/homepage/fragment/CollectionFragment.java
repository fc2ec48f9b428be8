/*
 * Lists the user's collected GIFs in a three-column staggered grid with pull-to-refresh and paged
 * loading. initViews injects the presenter, then initData attaches this fragment as the
 * presenter's view, sets up the grid and asks for the first page; results return through showGifs.
 * A successful result stores the reported total as the login info's collect count, posts
 * ProfileField.collectCount so the homepage updates, and appends the batch. A failure shows the
 * reload view. page, hasMore and gifList are shared between loading and paging: appendGifs
 * advances page, refresh resets it to 1, and load-more only fires while the last batch was full.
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
import com.cn.evroria.worldgif.constant.ProfileField;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.evroria.worldgif.ui.home.GifListView;
import com.cn.evroria.worldgif.ui.home.adapter.GifAdapter;
import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionFragment extends BaseFragment implements GifListView {

    @Inject
    GifPresenter presenter;

    @Bind(R.id.fragment_recycler_refresh_recycler)
    SwipeRefreshRecyclerView refresh_recycler;

    @Bind(R.id.reload)
    TextView tv_reload;


    GifAdapter adapter;

    @Inject
    ListWindowHelper listWindowHelper;

    StaggeredGridLayoutManager layoutManager;

    /**
     * True only when the last batch held exactly pageSize items.
     */
    boolean hasMore;
    List<GifItemEntity> gifList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; appendGifs increments it after each successful batch
     * and onRefresh resets it.
     */
    Integer page = 1;
    Integer pageSize = 30;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }


    private ItemClickCallback itemListener = new ItemClickCallback() {
        @Override
        public void onItemClick(int position, Object item, Object action, Object lParam) {
            // The details screen gets the list and index as shaped by listWindowHelper, not the raw
            // grid position.
            if (GifAction.details == action) {
                GifDetailsActivity.startAt(getActivity(), listWindowHelper.subWindow(gifList, position), listWindowHelper.adjustIndex(gifList, position));
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Attach before loading, since results come back through showGifs.
        presenter.attachView(this);
        // Three vertical columns; each item keeps its own height.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        refresh_recycler.setSwipeRefreshRecyclerListener(refreshListener);
        refresh_recycler.setLayoutManagerWithFixedSize(false, layoutManager);
        GridDividerDecoration itemDecoration = new GridDividerDecoration(getActivity(), 5);
        refresh_recycler.addItemDecoration(itemDecoration);
        loadData();
    }

    @Override
    protected void initViews() {
        // presenter and listWindowHelper stay null until this runs.
        fragmentComponent.injectCollection(this);

    }

    @Override
    public void showGifs(List<GifItemEntity> gifs, Integer total, String gifType, boolean success) {
        if (success) {
           // The server's total, not gifList's size, becomes the collect count, e.g. a first page
           // of 30 items with total 75 stores 75.
           UserInfoModel user= getApp().getLoginInfo();
            user.setCollectCount(total);
            getApp().setLoginInfo(user);
            // Posted after the login info is saved, so the homepage's re-read sees the new count.
            getEventBus().post(ProfileField.collectCount);
            appendGifs(gifs);
        } else {
            // The spinner stops on failure too; page stays unchanged, so a reload asks for the
            // same page again.
            refresh_recycler.setRefreshing(false);
            tv_reload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.reload)
    public void reloadClick(View v) {
        // Hides the reload view and retries the page that failed.
        tv_reload.setVisibility(View.GONE);
        loadData();
    }

    final void loadData() {
        presenter.loadCollectGifs(page, pageSize);

    }


    SwipeRefreshRecyclerView.SwipeRecyclerListener refreshListener = new SwipeRefreshRecyclerView.SwipeRecyclerListener() {

        @Override
        public void onRefresh() {
            page = 1;
            loadData();

        }

        @Override
        public void onLoadMore() {
            // Without hasMore the load-more gesture does nothing and the grid keeps its current
            // items.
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
        // With pageSize 30, a batch of 30 sets hasMore, while 12 items, an empty list or null
        // clears it.
        if (null != modelList && pageSize == modelList.size()) this.hasMore = true;
        // Advances even after an empty or null batch.
        page++;
        // The adapter is created on the first batch. Later batches refresh it, an empty refresh
        // too (its old items are gone), and still mode is re-read each time.
        if (null == adapter) {
            adapter = new GifAdapter(getContext(), gifList, itemListener, getApp().isStillMode());
            refresh_recycler.setAdapter(adapter);
        } else {
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }

    }
}
