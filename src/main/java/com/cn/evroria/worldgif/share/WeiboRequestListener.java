/*
 * Turns Weibo API responses into toasts through ShareManager.showToast, sorting them by their
 * leading JSON key. Timeline results starting with statuses are only logged. A posted status
 * starting with created_at yields a toast with its id, read through Gson. Any other non-empty
 * response is shown as is, empty ones are ignored, and exceptions are logged and shown.
 */
package com.cn.evroria.worldgif.share;

import android.text.TextUtils;

import com.cn.galvatro.library.util2.Logger;
import com.google.gson.JsonParser;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class WeiboRequestListener implements RequestListener
{
    final ShareManager manager;
    WeiboRequestListener(ShareManager manager)
    {
        this.manager=manager;
    }
    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            Logger.info("RequestListener", response);
            // 微博列表的返回不提示
            if(!response.startsWith("{\"statuses\""))
            {
                if(response.startsWith("{\"created_at\""))
                {
                    // The id is a JsonElement, so it is printed in its JSON form.
                    String text="发送一送微博成功, id = " + JsonParser.parseString(response).getAsJsonObject().get("id");
                    manager.showToast(text);
                }
                else
                {
                    manager.showToast(response);

                }
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Logger.info("RequestListener", "onWeiboException" + "   " + e.getMessage());
        String msg="onWeiboException" + "   " + e.getMessage();
        manager.showToast(msg);
    }


}
