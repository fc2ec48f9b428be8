// Stand-in for the Umeng social SDK 6.0's media.WBShareCallBackActivity (com.umeng.socialize; not
// served by any reachable registry): the activity the Weibo app returns to after a share. This
// stand-in never hands a share to the Weibo app, so there is no answer to read and it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
