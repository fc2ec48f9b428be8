// Stand-in for the Umeng social SDK 6.0's utils.Log (com.umeng.socialize; not served by any
// reachable registry): the switch for the SDK's log lines.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;

    public static void d(String msg) {
        if (LOG) android.util.Log.d("umengsocial", msg);
    }
}
