/*
 * Inherits all behavior from the library's WeChat callback activity, adding nothing.
 */
package com.cn.evroria.worldgif.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
