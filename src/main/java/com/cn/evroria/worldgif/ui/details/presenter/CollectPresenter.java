/*
 * Presenter that toggles whether a gif is collected. attachView must run before collectGif,
 * because collectGif reads login info and the data manager through the view. A logged-out user is
 * sent to LoginActivity through the injected fragment context. Otherwise it shows loading and
 * sends gifId to gif/collect, and CollectCallback reports the result.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.details.CollectView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

import javax.inject.Inject;

public class CollectPresenter extends EntryFactory implements Presenter {
    CollectView view;
    /**
     * The callback holds this presenter and reads its view field when the result arrives, not when
     * it is created.
     */
    HttpCallback callback = new CollectCallback(this);

    Context context;

    @Inject
    public CollectPresenter(@ContextQualifier(value = "Fragment") Context context) {
        this.context = context;
    }


    @Override
    public void attachView(@NonNull BaseView view) {
        this.view = (CollectView) view;
    }

    public void collectGif(Integer gifId, Integer isCollect) {
        if (!view.getMyApplication().getLoginInfo().isLoginOk()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            view.showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("gifId", gifId);

            // Comparing with 1 unboxes isCollect, so null throws NullPointerException. For
            // example, isCollect 1 sends DELETE and uncollects, while 0 sends POST and collects.
            if (1 == isCollect) {
                view.getDataManager().delete(callback, "gif/collect", params);
            } else {
                view.getDataManager().post(callback, "gif/collect", params);
            }
        }
    }

    @Override
    public void start() {

    }
}
