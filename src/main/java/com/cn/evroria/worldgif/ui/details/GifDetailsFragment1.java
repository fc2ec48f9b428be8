/*
 * Shows one GIF with its still image, its tags in two flow layouts, share buttons, and a
 * three-column grid of similar GIFs below. initData measures the screen, sizes both images from
 * the GIF's ratio, starts loading the GIF, creates its own ShareManager and requests the first
 * page of similar GIFs. Each page comes back through showSimilarGifs and updateAdapter.
 * updateAdapter replaces the list on page 1 and appends to it afterwards, tracking page and
 * hasMore for the load-more listener.
 */
package com.cn.evroria.worldgif.ui.details;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.share.ShareManager;
import com.cn.evroria.worldgif.imageloader.GifImageLoader;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.ui.home.adapter.GifAdapter;
import com.cn.evroria.worldgif.widget.flow.layout.MyTagFlowLayout;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.cn.galvatro.library.util2.ImageHelper;
import com.cn.galvatro.library.view.PullLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class GifDetailsFragment1 extends BaseFragment implements GifDetailsView {

    @Bind(R.id.gif_details_gif_iv)
    GifImageView iv_gif;
    @Bind(R.id.gif_details_iv_png)
    ImageView iv_png;
    @Bind(R.id.gif_details_tag)
    MyTagFlowLayout layout_tag;
    @Bind(R.id.gif_details_tag1)
    MyTagFlowLayout layout_tag1;
    @Bind(R.id.gif_details_recycler_similar)
    PullLoadRecyclerView recycler_similar;

    /**
     * Must be set through newInstance before the view is created, because initData reads its URL,
     * ratio and tags.
     */
    GifItemEntity gif;
    ShareManager shareManager;
    GifImageLoader gifLoader;
    int screenWidth;

    @Inject
    GifDetailsPresenter detailsPresenter;

    StaggeredGridLayoutManager layoutManager;
    GifAdapter adapter;
    List<GifItemEntity> gifs = new ArrayList<>();

    boolean hasMore, firstLoad;
    /**
     * The page size comes from GlobalConfig.pageSize. hasMore compares each result against this
     * same value.
     */
    Integer page = 1, pageSize = GlobalConfig.pageSize;
    boolean loading;

    List<String> tags = new ArrayList<>();

    public static GifDetailsFragment1 newInstance(GifItemEntity param) {
        final GifDetailsFragment1 fragment = new GifDetailsFragment1();
        fragment.gif = param;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_gif_details1;
    }

    @Override
    protected void initViews() {
        fragmentComponent.injectGifDetails1(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before adjustGifHeight, which divides this width by the GIF's ratio.
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        detailsPresenter.attachView(this);

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_similar.setLayoutManagerWithFixedSize(false, layoutManager);
        GridDividerDecoration decoration = new GridDividerDecoration(getActivity(), 5);
        recycler_similar.addItemDecoration(decoration);

        adjustGifHeight();

        gifLoader = new GifImageLoader(getActivity());
        gifLoader.display(gif.gifUrl, iv_gif, false);
        ImageHelper.getInstance(getActivity());
        // Built here from the activity alone, unlike GifDetailsFragment, which receives a
        // ShareManager shared across the pager.
        shareManager = new ShareManager(getActivity());

        recycler_similar.setPullLoadRecyclerListener(loadMoreListener);

        firstLoad = true;
        // page 1 means nothing has loaded yet, so the first similar page is requested; otherwise
        // the kept list goes into a fresh adapter.
        if (1 == page) loadNextPage();
        else updateAdapter(null, false);

        setupTags();
    }

    /**
     * 调整 gif 的高度，让他们和 png 同比例
     */
    public void adjustGifHeight() {
        // The ratio is width over height, so a 1080 px wide screen and a ratio of 1.6 give 675;
        // the int cast drops any fraction. Both views get this same height.
        int newHeight = (int) (screenWidth / gif.ratio);
        ViewGroup.LayoutParams lp1 = iv_gif.getLayoutParams();
        lp1.height = newHeight;
        iv_gif.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = iv_png.getLayoutParams();
        lp2.height = newHeight;
        iv_png.setLayoutParams(lp2);
    }

    private void setupTags() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Cleared because initData runs again when the view is recreated. Tags are split only when
        // a space occurs after index 0; any other non-empty string is one tag, and a null or empty
        // one adds none, so the layouts stay unset.
        tags.clear();
        if (gif.tags != null && gif.tags.indexOf(" ") > 0) {
            // split keeps the empty pieces between repeated spaces, so "cat  dog" gives three
            // tags: "cat", "" and "dog".
            for (String s : gif.tags.split(" ")) tags.add(s);
        } else if (gif.tags != null && !"".equals(gif.tags)) {
            tags.add(gif.tags);
        }
        if (tags.size() == 0) return;
        // Both flow layouts show the same tag list, each through its own adapter.
        layout_tag.setAdapter(new GifTagAdapter(this, tags, inflater));
        layout_tag1.setAdapter(new TagAdapter2(this, tags, inflater));
    }

    @OnClick({R.id.gif_details_download_gif, R.id.gif_details_share_wei_xin, R.id.gif_details_share_sina, R.id.gif_details_share_qq, R.id.gif_details_collect_gif})
    void click(View v) {
        // The share buttons send the shown GIF's URL to the chosen platform through this
        // fragment's ShareManager.
        switch (v.getId()) {
            case R.id.gif_details_share_wei_xin:
                shareManager.share(gif.gifUrl, LoginType.WeiXin);
                break;
            case R.id.gif_details_share_sina:
                shareManager.share(gif.gifUrl, LoginType.Sina);
                break;
            case R.id.gif_details_share_qq:
                shareManager.share(gif.gifUrl, LoginType.QQ);
                break;
        }
    }

    private void requestDetails() {
        detailsPresenter.loadInfo(gif.gifId);
    }

    /**
     * Requests the current page; page itself moves forward only in updateAdapter, once that page
     * has arrived.
     */
    final void loadNextPage() {
        detailsPresenter.loadSimilar(gif.gifId, page, pageSize);
    }

    @Override
    public void showGifInfo(final GifItemEntity entity, final boolean success) {

    }

    @Override
    public void showSimilarGifs(final List<GifItemEntity> gifItemEntities, final boolean success) {
        // A failed page adds nothing and keeps page, so the next load asks for it again.
        if (success) addGifs(gifItemEntities);
    }

    public void addGifs(List<GifItemEntity> gifItemEntities) {
        updateAdapter(gifItemEntities, true);
    }

    public void updateAdapter(List<GifItemEntity> gifList, boolean loadNextPage) {
        // On page 1 the list is rebuilt from scratch, and later pages are appended. A page with
        // exactly pageSize items keeps hasMore true and moves page on; a shorter page clears
        // hasMore.
        if (1 == page) gifs.clear();
        hasMore = false;
        if (gifList != null && pageSize == gifList.size()) hasMore = true;
        if (gifList != null) gifs.addAll(gifList);
        // The first call creates the adapter and forces hasMore to true, so loading can continue
        // even after a short first page. Later calls refresh the list only when items arrived.
        if (firstLoad) {
            adapter = new GifAdapter(getContext(), gifs, actionCallback, getApp().isStillMode());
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
     * Created at construction, so both listeners exist before initData attaches the load listener
     * and before the adapter receives the item callback.
     */
    private ItemClickCallback actionCallback = new DetailsEventListener(this);

    private PullLoadRecyclerView.OnLoadListener loadMoreListener = new LoadMoreListener2(this);

}
