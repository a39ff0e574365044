/*
 * Looks up the app's own package through the PackageManager to read its versionCode, turning a
 * failed lookup into a plain number.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /**
     * The versionCode of this app, 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 ask for no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
