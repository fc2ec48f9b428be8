/*
 * Presenter that asks the server for tags similar to a given tag. attachView must run before
 * loadSimilarCount, because the request goes through the attached view's data manager. The reply
 * reaches SimilarCountCallback, which reads this same view field to show an error or deliver the
 * tags.
 */
package com.cn.evroria.worldgif.ui.similar.tag;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.Logger;

import java.util.HashMap;

import javax.inject.Inject;

public class SimilarTagPresenterImpl extends EntryFactory implements SimilarTagContract {
    com.cn.evroria.worldgif.ui.similar.SimilarTagView view;
    /**
     * One callback instance serves every request and keeps a reference back to this presenter.
     */
    HttpCallback countCallback = new SimilarCountCallback(this);
    @Inject
    public SimilarTagPresenterImpl() {
    }


    @Override
    public void start() {

    }

    @Override
    public void loadSimilarCount(String tag) {
        Logger.error("SimilarTagPresenterImpl","mSimilarTagView>>"  + view);
        HashMap<String,Object> map = new HashMap<>();
        // The tag is the request's only parameter, under the key "tag".
        map.put("tag",tag);
        view.getDataManager().get(countCallback, "gif/similarCount",map);
    }

    @Override
    public void attachView(@NonNull BaseView baseView) {
        Logger.error("SimilarTagPresenterImpl","view>>"  + baseView);
        view = (com.cn.evroria.worldgif.ui.similar.SimilarTagView) baseView;
        Logger.error("SimilarTagPresenterImpl","mSimilarTagView>>"  + view);
    }

}
