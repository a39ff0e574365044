/*
 * Walks the account security flows for account 1002: changing the bound phone and changing the
 * password, each through its chain of screens, plus the new-password rules. safeCenter starts the
 * server and waits for the masked phone before a test goes on, and next waits for the activity a
 * screen starts, checks its class and builds it, so each step runs on the screen the previous one
 * opened. Verification codes are read back from what the server recorded as sent, and outcomes are
 * checked in the server's account record.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.account;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer;
import com.caldelor.merchant.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Account security: the bound phone, changing it, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The safe center of account 1002, its bound phone shown. */
    private static UserSafeCenterActivity_ safeCenter() throws Exception {
        UserCenterServer.start("1002");
        final UserSafeCenterActivity_ a = Robolectric.buildActivity(UserSafeCenterActivity_.class).setup().get();
        // Waits until the masked phone from the server's reply is shown, which means the account
        // has loaded.
        waitFor(() -> "139*****002".equals(a.phoneText.getText().toString()));
        return a;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peek leaves the intent queued for the get that follows; a started intent of another
        // class fails the assertion rather than being skipped.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void changesTheBoundPhoneWithTheCodesTheServerSent() throws Exception {
        UserSafeCenterActivity_ safe = safeCenter();
        safe.findViewById(R.id.root_layout).performClick();
        AlterPhoneNumActivity_ verify = next(safe, AlterPhoneNumActivity_.class);
        assertEquals("验证码已发送至绑定手机 139*****002", verify.phoneHintText.getText().toString());
        // The code is requested when the verify screen opens; the test waits until the server has
        // one for the bound number.
        waitFor(() -> StubServer.sentCode("13900000002") != null);
        verify.codeInput.setText(StubServer.sentCode("13900000002"));
        verify.submitButton.performClick();

        AlterPhoneNewNumActivity_ phone = next(verify, AlterPhoneNewNumActivity_.class);
        // A 7-digit number is refused with a toast before any code is sent.
        phone.newPhoneInput.setText("1390000");
        phone.codeInput.setText("123456");
        phone.submitButton.performClick();
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        phone.newPhoneInput.setText("13700000009");
        phone.sendCodeText.performClick();
        waitFor(() -> StubServer.sentCode("13700000009") != null);
        phone.codeInput.setText(StubServer.sentCode("13700000009"));
        phone.submitButton.performClick();

        AlterNewPhoneCompleteActivity_ done = next(phone, AlterNewPhoneCompleteActivity_.class);
        // The new number becomes the account's login name on the server.
        assertEquals("13700000009", account("1002").getString("loginName"));
        done.findViewById(R.id.text_complete).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void changesThePasswordAfterTheCodeAndReturnsToLogin() throws Exception {
        UserSafeCenterActivity_ safe = safeCenter();
        safe.findViewById(R.id.text_verify).performClick();
        AmendPwdActivity_ verify = next(safe, AmendPwdActivity_.class);
        waitFor(() -> StubServer.sentCode("13900000002") != null);
        verify.codeInput.setText(StubServer.sentCode("13900000002"));
        verify.nextButton.performClick();

        AlterPwdNewPwdActivity_ pwd = next(verify, AlterPwdNewPwdActivity_.class);
        // Both fields get the same new password, which the server then stores.
        pwd.oldPwdInput.setText("xyz789");
        pwd.newPwdInput.setText("xyz789");
        pwd.submitButton.performClick();
        AlterPwdCompleteActivity_ done = next(pwd, AlterPwdCompleteActivity_.class);
        assertEquals("xyz789", account("1002").getString("password"));
        done.findViewById(R.id.text_complete).performClick();
        // Completion leads back to the login screen.
        assertTrue(shadowOf(done).getNextStartedActivity().getComponent().getClassName().endsWith("UserLoginActivity_"));
    }

    @Test
    public void newPasswordRules() throws Exception {
        UserCenterServer.start("1002");
        // These prefs supply the employee number and phone that a new password must not equal.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "emp_num", "E1002");
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "phone", "13900000002");
        AlterPwdNewPwdActivity_ a = Robolectric.buildActivity(AlterPwdNewPwdActivity_.class).setup().get();
        // Rows hold the first field, the second field and the expected toast: empty, equal to an
        // account value, bad format (letters only, 5 characters, a space), missing repeat,
        // mismatch.
        String[][] cases = {{"", "", "请输入密码"}, {"13800000002", "", "密码不能与账号一致"},
                {"E1002", "", "密码不能与账号一致"}, {"13900000002", "", "密码不能与账号一致"},
                {"abcdef", "", "密码为6-30位的字母、数字及符号组合"}, {"abc12", "", "密码为6-30位的字母、数字及符号组合"},
                {"abc 123", "", "密码为6-30位的字母、数字及符号组合"}, {"abc123", "", "请再次输入密码"},
                {"abc123", "abc124", "您输入的密码不一致"}};
        for (String[] c : cases) {
            a.oldPwdInput.setText(c[0]);
            a.newPwdInput.setText(c[1]);
            a.submitButton.performClick();
            // The first input is the assertion message, so a failure names the failing row.
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
        // "a.1234" passes; "123456" (digits only) and a 32-character string fail.
        assertTrue(AlterPwdActivity.isValidPassword("a.1234"));
        assertFalse(AlterPwdActivity.isValidPassword("123456"));
        assertFalse(AlterPwdActivity.isValidPassword("a1234567890123456789012345678901"));
        // No row got past the checks, so the server password is unchanged.
        assertEquals("abc123", account("1002").getString("password"));
    }
}
