/*
 * Shows one GIF's details as the header of a three-column grid, followed by similar GIFs loaded
 * page by page. On start it asks the details presenter for the GIF's info. showGifInfo makes the
 * result the first list item, builds the adapter and requests the first similar page, and
 * showSimilarGifs appends each later page through updateAdapter. The fields page, hasMore and
 * loading are shared with LoadMoreListener, which asks for another page only while hasMore is set.
 * Taps on list items go to DetailsActionHandler, and collect results come back through
 * onCollectChanged.
 */
package com.cn.evroria.worldgif.ui.details;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.share.ShareManager;
import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsAdapter;
import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsHeardViewHolder;
import com.cn.evroria.worldgif.ui.details.presenter.CollectPresenter;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.PullLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GifDetailsFragment extends BaseFragment implements CollectView, GifDetailsView {

    @Bind(R.id.gif_details_recycler_similar)
    PullLoadRecyclerView recycler_similar;

    GifItemEntity gif;//外界传入的要加载的 gif
    ShareManager shareManager;
    int screenWidth;

    @Inject
    GifDetailsPresenter detailsPresenter;//详情的 presenter

    @Inject
    CollectPresenter collectPresenter;//收藏的 presenter
    GifDetailsHeardViewHolder headerHolder;
    GifItemEntity currentGif;

    @Inject
    ListWindowHelper listWindowHelper;//一个业务逻辑类

    StaggeredGridLayoutManager layoutManager;
    GifDetailsAdapter adapter;
    List<GifItemEntity> gifs = new ArrayList<>();

    /**
     * loading blocks a second similar-page request until showSimilarGifs answers; hasMore records
     * whether the last page came back full.
     */
    boolean hasMore, firstLoad, ready, loading;
    /**
     * page is the next similar page to request. It starts at 1 and goes up by one for each page
     * added.
     */
    Integer page = 1, pageSize = 20;

    @Bind(R.id.reload)
    TextView tv_reload;

    public static GifDetailsFragment newInstance(GifItemEntity param, ShareManager shareManager) {
        final GifDetailsFragment fragment = new GifDetailsFragment();
        fragment.gif = param;
        fragment.shareManager = shareManager;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_gif_details;
    }

    @Override
    protected void initViews() {
        fragmentComponent.injectGifDetails(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        detailsPresenter.attachView(this);
        collectPresenter.attachView(this);
        // The ShareManager comes from the activity and is shared by every page; each page's
        // initData hands it that page's presenter.
        shareManager.setSender(detailsPresenter);

        setupRecycler();

        firstLoad = true;
        // While page is still 1 nothing has loaded, so the header info is fetched first. When the
        // view is recreated after pages have loaded, the kept gifs list goes into a fresh adapter
        // instead, because firstLoad was just set.
        if (1 == page) requestSimilar();
        else updateAdapter(null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header is bound by the adapter and may be absent if no header was ever bound.
        if (headerHolder != null) headerHolder.release();
    }

    private void setupRecycler() {
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_similar.setLayoutManagerWithFixedSize(false, layoutManager);
        GridDividerDecoration decoration = new GridDividerDecoration(getActivity(), 5, true);
        recycler_similar.addItemDecoration(decoration);

        recycler_similar.setPullLoadRecyclerListener(loadMoreListener);
    }

    private void requestSimilar() {
        detailsPresenter.loadInfo(gif.gifId);
    }

    /**
     * Called for the first page from showGifInfo and later from LoadMoreListener; the loading flag
     * stops overlapping requests for the same page.
     */
    final void loadNextPage() {
        if (loading) return;
        loading = true;
        detailsPresenter.loadSimilar(gif.gifId, page, pageSize);
    }

    @Override
    public void showGifInfo(final GifItemEntity entity, final boolean success) {
        if (success) {
            // The fetched entity replaces the passed-in gif, and the list is reset to hold it
            // alone as item 0, ahead of any similar GIFs.
            gif = entity;
            gifs.clear();
            gifs.add(gif);
            updateAdapter(null, false);
            loadNextPage();
        } else tv_reload.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reload)
    public void reloadClick(View view) {
        tv_reload.setVisibility(View.GONE);
        requestSimilar();
    }

    @Override
    public void showSimilarGifs(final List<GifItemEntity> gifItemEntities, final boolean success) {
        // Cleared even on failure so that scrolling can retry. A failed page leaves page
        // unchanged, so the same page is requested again.
        loading = false;
        if (success) addGifs(gifItemEntities);
    }

    public void addGifs(List<GifItemEntity> gifItemEntities) {
        updateAdapter(gifItemEntities, true);
    }

    /**
     * hasMore is true only when a page returns exactly pageSize items. A page of 20 sets it and
     * moves page from 1 to 2; a page of 7 clears it, and LoadMoreListener stops loading. The first
     * call builds the adapter and forces hasMore to true; later calls refresh the list only when
     * items arrived.
     */
    public void updateAdapter(List<GifItemEntity> gifList, boolean loadNextPage) {
        hasMore = false;
        if (gifList != null && pageSize == gifList.size()) hasMore = true;
        if (gifList != null) gifs.addAll(gifList);
        if (firstLoad) {
            adapter = new GifDetailsAdapter(getContext(), gifs, actionCallback, getApp().isStillMode());
            adapter.setHeardListener(headerCallback);
            recycler_similar.setAdapter(adapter);
            firstLoad = false;
            hasMore = true;
        } else if (gifList != null && gifList.size() > 0) {
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }
        if (loadNextPage) page++;
    }

    /**
     * Field initializers run when the fragment is constructed, so these callbacks exist before
     * initData or updateAdapter use them.
     */
    private GifDetailsAdapter.HeardBindListener headerCallback = new HeaderCreatedListener(this);


    private ItemClickCallback actionCallback = new DetailsActionHandler(this);

    private PullLoadRecyclerView.OnLoadListener loadMoreListener = new LoadMoreListener(this);

    @Override
    public void onCollectChanged(Integer operation) {
        if (headerHolder != null) {
            // An operation of 1 shows the button selected; any other value shows it cleared.
            // Nothing happens until a header holder has been stored.
            headerHolder.collect_gif.setSelected(1 == operation);
            currentGif.setCollectState(operation);
        }
    }

}
