/*
 * Reports whether an active network exists through ConnectivityManager, returning false when the
 * service or the active network info is unavailable.
 */
package com.belrovio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 判断网络是否已连接
     *
     * @param context
     * @return {@code true}:是<br>{@code false}:否
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts, so true can come before data can flow.
            if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        }
        return connected;
    }
}
