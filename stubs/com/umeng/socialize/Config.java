// Stand-in for the Umeng social SDK 6.0's Config (com.umeng.socialize; not served by any reachable
// registry): the Weibo sign-in redirect URL the app sets at start.
package com.umeng.socialize;

public class Config {
    public static String REDIRECT_URL = "";
}
