/*
 * Clears the stored login session and checks phone numbers. clearSession overwrites each saved
 * profile key with an empty string through PreferenceStore rather than removing it, so later reads
 * see empty values instead of missing ones.
 */
package com.caldelor.merchant.util;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号工具
 */
public class AccountUtils {


    public static void clearSession(Context context) {
        PreferenceStore.putString(context, "token", "");
        PreferenceStore.putString(context, "username", "");
        PreferenceStore.putString(context, "user_id", "");
        PreferenceStore.putString(context, "name", "");
        PreferenceStore.putString(context, "email", "");
        PreferenceStore.putString(context, "sex", "");
        PreferenceStore.putString(context, "signature", "");
        PreferenceStore.putString(context, "headurl", "");
        PreferenceStore.putString(context, "address", "");
        PreferenceStore.putString(context, "addresssetting", "");
        PreferenceStore.putString(context, "birthday", "");
        PreferenceStore.putString(context, "member_merchant_id", "");
        PreferenceStore.putString(context, "member_chain_id", "");

        PreferenceStore.putString(context, "emp_num", "");
        PreferenceStore.putString(context, "emp_qrcode", "");
        PreferenceStore.putString(context, "EMP_MERCHANT", "");
        PreferenceStore.putString(context, "realname", "");
        // Written after all the profile keys are blanked, marking the user as logged out.
        PreferenceStore.putBoolean(context, "islogin", false);

    }

    public static boolean isValidPhone(String phone) {
        // Accepts exactly eleven digits starting with 13, 14, 15, 17 or 18; for example
        // 13812345678 matches, but 16812345678 and the ten-digit 1381234567 do not. A null phone
        // throws from matcher.
        String phoneRule = "^(13|14|15|17|18)[0-9]{9}$";
        Pattern pattern = Pattern.compile(phoneRule);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }
}
