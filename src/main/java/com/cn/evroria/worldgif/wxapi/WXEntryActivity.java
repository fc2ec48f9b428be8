package com.cn.evroria.worldgif.wxapi;

import com.umeng.socialize.h.b.a_2;

/**
 * Declares no members of its own; all behaviour is inherited from the superclass.
 */
public class WXEntryActivity extends a_2{
}
