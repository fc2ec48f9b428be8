/*
 * Handles the reply to the similar-count request sent by SimilarTagPresenterImpl. A failed reply
 * shows the model's reason as a toast. A successful reply for "gif/similarCount" is parsed into a
 * tag list and passed, with the model's count and the url, to the presenter's view.
 */
package com.cn.evroria.worldgif.ui.similar.tag;

import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.List;

class SimilarCountCallback implements HttpCallback {
    final SimilarTagPresenterImpl presenter;

    SimilarCountCallback(SimilarTagPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String url, HttpMethod method) {
        if (!model.state) {
            presenter.view.showToast(model.reason);
            return;
        }
        if ("gif/similarCount".equals(url)) {
            List<TagItemEntity> tags
                    = (List<TagItemEntity>) model.getData(new SimilarCountTypeToken(this).getType());
            presenter.view.onTagsLoaded(tags,model.count,url);
        }
    }
}
