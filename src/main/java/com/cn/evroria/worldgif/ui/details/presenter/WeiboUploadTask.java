/*
 * Background task that builds a multipart form from the share params and posts it to the Weibo
 * statuses upload endpoint. It uses the presenter's shared OkHttpClient and logs either the
 * response or the IOException. The call blocks, so the task is started on its own thread.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import com.cn.galvatro.library.util2.Logger;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

class WeiboUploadTask implements Runnable {
    final GifDetailsPresenter presenter;
    final HashMap params;

    WeiboUploadTask(GifDetailsPresenter gifDetailsPresenter, HashMap hashMap) {
        presenter = gifDetailsPresenter;
        params = hashMap;
    }

    @Override
    public void run() {
        MultipartBody.Builder bulder = new MultipartBody.Builder();
        bulder.setType(MultipartBody.FORM);

        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            // Keys and values are cast to String, so any non-String entry throws
            // ClassCastException on this thread.
            String key = (String) iterator.next();
            // A pic entry from the caller is skipped, so the fixed pic field added after the loop
            // is the only one.
            if ("pic".equals(key)) continue;
            bulder.addFormDataPart(key, (String) params.get(key));
        }
        bulder.addFormDataPart("pic", "http://hiphotos.baidu.com/sampleuser/pic/item/b25aae51bc7a3474377abe75.jpg");

        MultipartBody requestBody = bulder.build();
        Request request = new Request.Builder().url("https://api.weibo.com/2/statuses/upload.json").post(requestBody).build();
        // try-with-resources closes the response after logging, which releases its connection.
        try (Response response = presenter.client.newCall(request).execute()) {
            Logger.error("shareToWeiBo", "MultipartBody :" + response.toString());
            response.isSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("shareToWeiBo", "MultipartBody IOException :" + e.getMessage());
        }
    }
}
