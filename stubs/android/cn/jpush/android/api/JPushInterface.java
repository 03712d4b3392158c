// Stand-in for the JPush client SDK (cn.jpush.android.api, a push service), written from the app's calls:
// calls are accepted and nothing is sent; no push reaches this process.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** There is no push server to register the alias with, so the callback is not called. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
