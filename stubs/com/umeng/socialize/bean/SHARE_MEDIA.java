// Stand-in for the Umeng social SDK 6.0's bean.SHARE_MEDIA (com.umeng.socialize; not served by any
// reachable registry): the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's SHARE_MEDIA has many more platforms, such as QZONE and WEIXIN_CIRCLE; only these
     * three exist here.
     */
    QQ, WEIXIN, SINA
}
