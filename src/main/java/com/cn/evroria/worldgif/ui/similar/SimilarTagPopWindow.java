/*
 * Popup that searches tags as the user types and lists the results. showWithKeyword shows it and
 * starts a query through the injected presenter; results come back through onTagsLoaded into one
 * shared list. Picking a tag either reports it to selectListener or opens SearchActivity,
 * depending on source. Call order matters: initViews injects the presenter, initData attaches this
 * popup to it, and only then can searches run.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BasePopupWindow;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.evroria.worldgif.ui.similar.adapter.SimilarTagAdapter;
import com.cn.evroria.worldgif.ui.similar.tag.SimilarTagPresenterImpl;
import com.cn.evroria.worldgif.widget.SearchLayout;
import com.cn.galvatro.library.callback.ItemClickCallback;
import com.cn.galvatro.library.view.PullLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SimilarTagPopWindow extends BasePopupWindow implements SimilarTagView {

    /**
     * Set by component.injectPopWindow in initViews; null before that.
     */
    @Inject SimilarTagPresenterImpl presenter;

    @Bind(R.id.pop_similar_recycler_tag) PullLoadRecyclerView recycler_tag;

    @Bind(R.id.pop_similar_tag_search_layout) SearchLayout search_layout;

    SimilarTagAdapter adapter;

    /**
     * PageType.search makes picks report back through selectListener; any other value opens
     * SearchActivity instead.
     */
    PageType source;

    /**
     * The adapter keeps this same list instance, so showTags changes it in place instead of
     * replacing it.
     */
    List<TagItemEntity> tags= new ArrayList<>();

    private boolean showing;

    private ItemClickCallback adapterListener= new TagClickListener(this);

    /**
     * Null when the two-argument constructor is used; both callers check for null before use.
     */
    TagSelectListener selectListener;

    public SimilarTagPopWindow(Context context, PageType source) {
        super(context);
        this.source= source;
    }

    public SimilarTagPopWindow(Context context, PageType source, TagSelectListener listener) {
        super(context);
        this.source= source;
        this.selectListener= listener;
    }

    @Override public int getLayoutId() {
        return R.layout.pop_similar_tag;
    }

    @Override public void initViews() {
        component.injectPopWindow(this);
    }

    /**
     * This dereferences presenter, so component.injectPopWindow in initViews must already have run.
     */
    @Override public void initData() {
        presenter.attachView(this);
        search_layout.setSearchContentCallBack(new TagSearchContentListener(this));
    }

    /**
     * 显示带关键词.
     */
    public synchronized void showWithKeyword(ViewGroup view, String keyword) {
        // Sets the text before the popup is shown and before a query is sent.
        search_layout.setFocusable(true);
        search_layout.setEditTextContent(keyword);
        // Shown anchored to the top of the parent with zero offsets.
        this.showAtLocation(view, Gravity.TOP, 0, 0);
        // A null or empty keyword first clears the list and then still sends an empty query. For
        // example, keyword null gives showTags with an empty list, then searchTags("").
        if (keyword != null && keyword.length() > 0) {
            searchTags(keyword);
        } else {
            showTags(new ArrayList<TagItemEntity>());
            searchTags("");
        }
        showing = true;
    }

    @OnClick({ R.id.pop_similar_tag_bg }) public void click(View view) {
        dismiss();
    }

    @Override public void dismiss() {
        // Hides the keyboard before the base class dismisses, while search_layout is still
        // attached.
        search_layout.hideKeyboard();
        showing = false;
        super.dismiss();
    }

    public void searchTags(String keyword) {
        // Results arrive asynchronously through onTagsLoaded, not as a return value.
        presenter.loadSimilarCount(keyword);
    }

    /**
     * Copies the entries into tags so the adapter sees them. The first call creates the adapter
     * and attaches it to the recycler; later calls only notify it. Passing the tags field itself
     * would clear it before addAll and leave it empty.
     */
    final void showTags(List<TagItemEntity> entity) {
        tags.clear();
        tags.addAll(entity);
        if (adapter == null) {
            adapter = new SimilarTagAdapter(context, tags, adapterListener);
            recycler_tag.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onTagsLoaded(List<TagItemEntity> entities, Integer total, String url) {
        // A null result leaves the current list as it is. total and url are not used.
        if (entities != null) {
            showTags(entities);
        }
    }


    /**
     * Called when a tag is picked or typed in while source is PageType.search.
     */
    public interface TagSelectListener {

        void onSelect(TagItemEntity entity);
    }
}
