/*
 * Checks connectivity through the connectivity system service, either returning the raw active
 * network or just whether it is usable.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * The active network, or null when there is none.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A null network means none is active and gives false; an active network also has to
        // report itself connected.
        return info != null && info.isConnected();
    }
}
