package com.cn.evroria.worldgif;

import com.umeng.socialize.media.u;

/**
 * Declares no members, so all of its behaviour comes from the superclass.
 */
public class WBShareActivity extends u {
}
