// Stand-in for the Umeng social SDK 6.0's weixin.view.WXCallbackActivity (com.umeng.socialize; not
// served by any reachable registry): the activity WeChat returns to after a share or sign-in. This
// stand-in never hands anything to WeChat, so there is no answer to read and it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
