/*
 * Shows the hot GIF list in a three-column staggered grid that GifPresenter loads page by page.
 * loadPage asks for the current page, and a successful answer goes through showGifs and showPage
 * to showItems, which clears the list on page 1, appends on later pages and advances page. Swipe
 * refresh resets page to 1, and reaching the end loads the next page only while hasMore is set. A
 * failure leaves the list and page unchanged and shows the reload prompt. Tapping an item opens
 * the details screen over a window of the list.
 */
package com.cn.evroria.worldgif.ui.home.fragment;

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
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotFragment extends BaseFragment implements GifListView{


    GifAdapter adapter;

    @Bind(R.id.fragment_recycler_refresh_recycler)
    SwipeRefreshRecyclerView refresh_recycler;
    @Bind(R.id.reload)
    TextView tv_reload;

    List<GifItemEntity> items = new ArrayList<>();

    /**
     * Number of the next page to request; it starts at 1 and advances only after a page has been
     * delivered.
     */
    Integer page=1;
    /**
     * Sent with each request and compared with the response size to set hasMore.
     */
    Integer pageSize=30;

    private ItemClickCallback itemClickListener = new ItemClickCallback(){

        @Override
        public void onItemClick(int position, Object entity,Object action,Object data) {
            if(GifAction.details==action){
                // The details screen gets a window of items around position, which is shifted to
                // its place inside that window.
                GifDetailsActivity.startAt(getActivity(), listWindowHelper.subWindow(items,position), listWindowHelper.adjustIndex(items,position));
            }
        }
    };

    StaggeredGridLayoutManager layoutManager;

    @Inject
    GifPresenter presenter;

    @Inject
    ListWindowHelper listWindowHelper;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }

    @Override
    protected void initViews() {
        fragmentComponent.injectHot(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.attachView(this);
        layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        refresh_recycler.setSwipeRefreshRecyclerListener(refreshListener);
        refresh_recycler.setLayoutManagerWithFixedSize(true,layoutManager);
        GridDividerDecoration decoration = new GridDividerDecoration(getActivity(), 5);
        refresh_recycler.addItemDecoration(decoration);
        // Makes the next showItems create a new adapter around the kept items and attach it.
        needsNewAdapter=true;
        // Only load from the first page; otherwise just set up the adapter with the current items
        if(1==page)loadPage();
        else showItems(null,false);

    }
    @OnClick(R.id.reload)
    public void reloadClick(View view){
        tv_reload.setVisibility(View.GONE);
        loadPage();
    }

    @Override
    public void showGifs(List<GifItemEntity> datas, Integer totalCount, String url,boolean state) {
        if(state)
            showPage(datas);
        else{
            refresh_recycler.setRefreshing(false);
            tv_reload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for page without changing it, so a reload after a failure requests the same page again.
     */
    final void loadPage(){
        presenter.loadHotGifs(page,pageSize);
    }

    /**
     * Read by onLoadMore, and set again by each call to showItems or appendItems.
     */
    boolean hasMore;
    boolean needsNewAdapter;
    SwipeRefreshRecyclerView.SwipeRecyclerListener refreshListener=new SwipeRefreshRecyclerView.SwipeRecyclerListener() {
        @Override
        public void onRefresh() {
            // Going back to 1 makes the next showItems clear the list before it adds the fresh
            // first page.
            page=1;
            loadPage();
        }

        @Override
        public void onLoadMore() {
            if(hasMore)loadPage();
        }
    };

    public void refreshAdapter(){
        if(adapter!=null){
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }
    }

    public void showPage(List<GifItemEntity> datas){
        showItems(datas,true);
    }

    /**
     * Example with pageSize 30: on page 2 a response of 30 items is appended, hasMore becomes true
     * and page becomes 3, while a response of 12 leaves hasMore false. When initData calls this
     * with scrollAvailable false, page stays unchanged.
     */
    public void showItems(List<GifItemEntity> datas,boolean scrollAvailable){
        refresh_recycler.setRefreshing(false);

        if(1==page) items.clear();

        // A full page means more data may follow
        hasMore=false;
        if(datas!=null&&pageSize==datas.size())hasMore=true;

        if(null!=datas)items.addAll(datas);
        if(needsNewAdapter){
            adapter = new GifAdapter(getContext(), items, itemClickListener,getApp().isStillMode(),true);
            refresh_recycler.setAdapter(adapter);
            needsNewAdapter=false;
            // Right after a new adapter is attached, hasMore is true whatever the response size,
            // so one more load-more is allowed.
            hasMore=true;
        }else if(1==page||(datas!=null&&datas.size()>0)){
            // A first page was cleared above, so it is redrawn even when it brought no items.
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }
        if(scrollAvailable)page++;
    }

    /**
     * Variant of showItems that always advances page, builds its adapter with the four-argument
     * constructor, also builds a new one for page 1, and redraws later pages only when they bring
     * items, without reapplying still mode.
     */
    public void appendItems(List<GifItemEntity> datas){
        refresh_recycler.setRefreshing(false);

        if(1==page) items.clear();

        hasMore=false;
        if((datas!=null&&pageSize==datas.size())||needsNewAdapter)hasMore=true;

        if(null!=datas)items.addAll(datas);
        if(1!=page&&!needsNewAdapter){
            if(datas!=null&&datas.size()>0){
                adapter.notifyDataSetChanged();
            }
        }else{
            adapter = new GifAdapter(getContext(), items, itemClickListener,getApp().isStillMode());
            refresh_recycler.setAdapter(adapter);
            needsNewAdapter=false;
        }
        page++;
    }

}
