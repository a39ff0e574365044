/*
 * Tests the account helpers that clear the saved login session and check phone numbers.
 */
package com.caldelor.merchant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    @Test
    public void clearSessionEmptiesTheSavedLogin() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(context, "token", "t-1");
        PreferenceStore.putString(context, "user_id", "7");
        PreferenceStore.putBoolean(context, "islogin", true);

        AccountUtils.clearSession(context);

        assertEquals("", PreferenceStore.getString(context, "token"));
        assertEquals("", PreferenceStore.getString(context, "user_id"));
        // The default passed here is true, so false proves that clearSession stored false instead
        // of merely removing the flag.
        assertFalse(PreferenceStore.getBoolean(context, "islogin", true));
    }

    @Test
    public void phoneRuleTakesElevenDigitsWithAKnownPrefix() {
        // 11 digits with the prefix 13 pass; the prefix 168 fails, and so do 10 digits.
        assertTrue(AccountUtils.isValidPhone("13800000000"));
        assertFalse(AccountUtils.isValidPhone("16800000000"));
        assertFalse(AccountUtils.isValidPhone("1380000000"));
    }
}
