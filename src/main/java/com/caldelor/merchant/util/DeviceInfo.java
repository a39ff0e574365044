package com.caldelor.merchant.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Class for retrieving various kinds of information about the device.
 */
public class DeviceInfo {

    public static final String TAG = LogUtils.getClassName(DeviceInfo.class, true);

    private static final String LOG_TAG = LogUtils.getClassName(DeviceInfo.class, true);

    /**
     * Cached imei value.
     */
    public static String imei;

    private static Boolean permissionCache = null;

    public static String getImei(Context context) {
        // A non-null imei is cached for the process. A null result is retried on every call.
        if (imei != null) {
            return imei;
        }
        if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            // Only get the value if we have granted permission.
            TelephonyManager tMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId requires READ_PHONE_STATE, which is checked just above.
            imei = tMgr.getDeviceId();
        }
        return imei;
    }

    /**
     * Checks if the given permission is granted.
     *
     * @param context    the context to use.
     * @param permission the permission to check for.
     * @return true if the permission is granted, false otherwise.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Context context, String permission) {

        // Below API 23, permissions are granted at install time, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return true;
        }

        // checkSelfPermission exists only from API 23, which is why the version guard and
        // @TargetApi are here.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


}
