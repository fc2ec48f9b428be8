/*
 * Shows the subcategories of one category as a three-column grid with pull-to-refresh, with the
 * data coming from CategoryPresenter through the HomeView callback showCategories. The first load,
 * a swipe refresh and a reload click all ask for the whole list of the same categoryId, and each
 * successful answer replaces what is shown. Picking an item opens the search screen with that
 * item's name. The presenter is only set by the injection in initViews, so that must run before
 * initData, and the bound views must exist before any load or callback touches them.
 */
package com.cn.evroria.worldgif.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GridDividerDecoration;
import com.cn.evroria.worldgif.ui.home.HomeView;
import com.cn.evroria.worldgif.ui.home.adapter.CategoryAdapter;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryFragment extends BaseFragment implements HomeView {
    /**
     * Null until newInstance sets it or initData reads it from the arguments.
     */
    Integer categoryId;

    CategoryAdapter adapter;

    @Bind(R.id.fragment_recycler_refresh_recycler)
    SwipeRefreshRecyclerView refresh_recycler;
    @Bind(R.id.reload)
    TextView tv_reload;

    /**
     * One list instance is shared with every adapter built from it, so it is cleared and refilled
     * rather than replaced.
     */
    List<GifItemEntity> items = new ArrayList<>();

    private ItemClickCallback itemClickListener = new ItemClickCallback(){

        @Override
        public void onItemClick(int position, Object entity,Object action,Object data) {
            // Actions are compared by reference, so only the gifClick constant itself triggers the
            // search and other actions are ignored.
            if(GifAction.gifClick==action){
                GifItemEntity item=(GifItemEntity)entity;
                SearchActivity.start(getActivity(), item.name);
            }
        }
    };

    GridLayoutManager layoutManager;

    @Inject
    CategoryPresenter presenter;

    /**
     * The id is also kept in the arguments, which the system restores when it recreates the
     * fragment; initData reads it back and passes it unchanged to every loadSubCategories call,
     * including refresh and reload.
     */
    public static CategoryFragment newInstance(Integer categoryId) {
        CategoryFragment fg = new CategoryFragment();
        fg.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putSerializable("categoryId", categoryId);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycler;
    }

    @Override
    protected void initViews() {
        fragmentComponent.injectCategory(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A fragment that the system recreates is built without newInstance, so without this read
        // the field would stay null.
        categoryId = (Integer) getArguments().getSerializable("categoryId");
        presenter.attachView(this);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        refresh_recycler.setSwipeRefreshRecyclerListener(refreshListener);
        refresh_recycler.setLayoutManagerWithFixedSize(false,layoutManager);
        GridDividerDecoration decoration = new GridDividerDecoration(getActivity(), 5);
        refresh_recycler.addItemDecoration(decoration);
        presenter.loadSubCategories(categoryId);
    }
    @OnClick(R.id.reload)
    public void reloadClick(View view){
        // Hidden before retrying; a failed load makes showCategories show it again.
        tv_reload.setVisibility(View.GONE);
        presenter.loadSubCategories(categoryId);
    }

    @Override
    public void showCategories(List<GifItemEntity> datas,boolean state) {
        // On failure the current items stay on screen, the refresh indicator stops and the reload
        // prompt is shown.
        if(state)
            showCategories(datas);
        else{
            refresh_recycler.setRefreshing(false);
            tv_reload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies the app's current still mode and redraws every item; before the first successful
     * load the adapter is null and nothing happens.
     */
    public void refreshAdapter(){
        if(adapter!=null){
            adapter.setStillMode(getApp().isStillMode());
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Replaces the whole list and builds a new adapter on every call; null datas leaves the list
     * empty.
     */
    public void showCategories(List<GifItemEntity> datas) {
        refresh_recycler.setRefreshing(false);

        items.clear();
        if (datas != null) items.addAll(datas);

        adapter = new CategoryAdapter(getContext(), items, itemClickListener,getApp().isStillMode());

        refresh_recycler.setAdapter(adapter);
    }

    SwipeRefreshRecyclerView.SwipeRecyclerListener refreshListener=new SwipeRefreshRecyclerView.SwipeRecyclerListener() {
        @Override
        public void onRefresh() {
            presenter.loadSubCategories(categoryId);
        }

        // Left empty, so reaching the end of this list requests nothing more.
        @Override
        public void onLoadMore() {

        }
    };
}
