/*
 * Reports the outcome of an Umeng share as a toast on the manager's activity, with the platform
 * name prefixed. ShareManager creates one instance and attaches it to every ShareAction it builds.
 */
package com.cn.evroria.worldgif.share;

import com.cn.galvatro.library.util2.ToastUtil;
import com.umeng.socialize.UMShareListener;

class ShareResultListener implements UMShareListener {
    ShareManager manager;
    ShareResultListener(ShareManager manager)
    {
        this.manager=manager;
    }
    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        ToastUtil.showToast(manager.activity, platform + " 分享成功啦");
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(manager.activity, platform + " 分享失败啦"+t.getMessage());
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        ToastUtil.showToast(manager.activity, platform + " 分享取消了");

    }

}
