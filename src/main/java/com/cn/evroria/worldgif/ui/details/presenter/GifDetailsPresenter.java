/*
 * Presenter for the gif details screen. loadInfo and loadSimilar send GET requests through the
 * attached view's data manager, and GifDetailsCallback handles the replies. shareToWeibo starts a
 * share through ShareClient and also posts a multipart upload on a background thread. attachView
 * must be called first, because every request reads the view. Only loadInfo shows loading, but the
 * callback hides it for both requests.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.share.ShareClient;
import com.cn.evroria.worldgif.ui.details.GifDetailsView;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.HashMap;

import javax.inject.Inject;

public class GifDetailsPresenter extends EntryFactory  implements GifDetailsPresenterContract{
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Shared client that WeiboUploadTask uses for its blocking upload call.
     */
    final OkHttpClient client = new OkHttpClient();
    GifDetailsView view;
    HttpCallback callback = new GifDetailsCallback(this);

    @Inject
    public GifDetailsPresenter() {

    }

    @Override
    public void loadInfo(Integer gifId) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gifId", gifId);
        view.getDataManager().get(callback,"gif/info",params);
    }

    @Override
    public void loadSimilar(Integer gifId, Integer page, Integer pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gifId", gifId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        view.getDataManager().get(callback,"gif/similar",params);
    }

    public void shareToWeibo(ShareClient shareClient, HashMap<String, Object> params) {
        // only the keys are logged, the values may hold an access token
        Logger.error("shareToWeiBo", "PARAMS:" + params.keySet().toString());
        shareClient.share(new ShareCallback(this), params, "shareWeiBo");
        // A new thread is needed because the upload runs synchronously. The task reads this same
        // params map on that thread after this method returns.
        new Thread(new WeiboUploadTask(this, params)).start();
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        this.view= (GifDetailsView) view;
    }

    @Override
    public void start() {

    }
}
