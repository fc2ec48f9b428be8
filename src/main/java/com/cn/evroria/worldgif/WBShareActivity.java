/*
 * Adds no members; all of its behaviour comes from WBShareCallBackActivity.
 */
package com.cn.evroria.worldgif;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
