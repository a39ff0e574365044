/*
 * Drives the login, main-screen and find-password activities against a fresh StubServer per test.
 * The tests type into EditTexts, click buttons and idle the main looper. waitFor polls for results
 * that arrive asynchronously, such as a finishing activity, a toast or the IM login. Outcomes are
 * checked through toast texts, the next started intent, saved preferences, push aliases and the
 * stub server's own data. The last test shows that every input check stops before any request is
 * sent.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.fragments.MessageFragment_;
import com.caldelor.merchant.presentation.view.fragments.UserFragment_;
import com.caldelor.merchant.presentation.view.fragments.WorkbenchFragment_;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.PreferenceStore;
import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        // The server is started on port 0, and the host property points the app's requests at the
        // port that start returns.
        System.setProperty("merchant.api.host", "http://127.0.0.1:" + StubServer.start(0));
        // Robolectric's phone has no IMEI; the requests send the one a phone has.
        DeviceInfo.imei = "860000000000001";
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }


    /**
     * Sets text directly, with no key events; only text watchers see the change.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String click(Activity activity, int id) {
        // Clearing the toast record first means the returned text comes from this click alone, or
        // null when no toast appeared.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        // Runs the work posted to the main thread by the click before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds a fresh login activity on each call and only starts the request; callers wait for the
     * reply themselves.
     */
    static UserLoginActivity_ login(String name, String password) {
        UserLoginActivity_ login = Robolectric.buildActivity(UserLoginActivity_.class).setup().get();
        type(login, R.id.et_number, name);
        type(login, R.id.et_pwd, password);
        click(login, R.id.bt_login);
        return login;
    }

    @Test
    public void aSeededAccountLogsInAndTheMainScreenOpens() throws Exception {
        // The login activity finishes only once the server's reply has been handled, so waiting
        // for it orders the asserts after the response.
        final UserLoginActivity_ login = login("13800000001", "abc123");
        waitFor(login::isFinishing);

        // getNextStartedActivity consumes the intent; it is reused below to build MainActivity_
        // exactly as it was launched.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token, user id and the three push aliases all come from the seeded account's login
        // reply.
        assertFalse(PreferenceStore.getString(login, "token").isEmpty());
        assertEquals("1001", PreferenceStore.getString(login, "user_id"));
        assertEquals("1001", PushAgent.getInstance(login).getAlias("EMP_ID"));
        assertEquals("S01", PushAgent.getInstance(login).getAlias("STORE_ID"));
        assertEquals("C01", PushAgent.getInstance(login).getAlias("COMPANY_ID"));
        // The IM login completes on its own after the screen change, so it is waited for
        // separately.
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // The main activity registers itself in ActivityStack under "MainActivity" when created.
        assertSame(main, ActivityStack.getActivity("MainActivity"));
        ViewGroup tabBar = (ViewGroup) main.findViewById(R.id.bottom_bar_rGroup);
        // Four tabs; the workbench shows first, and clicking the fourth child switches to the user
        // tab.
        assertEquals(4, tabBar.getChildCount());
        assertTrue(shownTab(main) instanceof WorkbenchFragment_);
        tabBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof UserFragment_);

        // An "index" extra of 1 opens straight on the message tab.
        Intent toMessages = MainActivity_.intentBuilder(main).extra("index", 1).get();
        assertTrue(shownTab(Robolectric.buildActivity(MainActivity_.class, toMessages).setup().get()) instanceof MessageFragment_);
    }

    /**
     * Fails if more than one fragment is visible, and returns null when all are hidden.
     */
    static Fragment shownTab(MainActivity_ main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // A wrong password shows the server's message, keeps the login screen open and dismisses
        // the loading dialog.
        final UserLoginActivity_ login = login("13800000001", "wrong123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(login.loadingDialog.isShowing());
    }

    @Test
    public void findPasswordWithTheSmsCodeSetsANewPassword() throws Exception {
        final UserFindPasswordActivity_ find = Robolectric.buildActivity(UserFindPasswordActivity_.class).setup().get();
        // Reads the captcha view's code characters by reflection and joins them, so the test can
        // type the right captcha without reading the image.
        String[] imageCode = ReflectionHelpers.getField(find.findViewById(R.id.vv_checkout), "code");
        type(find, R.id.et_enter_number, "13800000002");
        type(find, R.id.et_checkout_code, String.join("", imageCode));
        click(find, R.id.bt_go);
        // The next screen starts only after the server accepts the number, hence the wait.
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);

        Intent step2 = shadowOf(find).getNextStartedActivity();
        assertEquals(UserFindSetPwdActivity_.class.getName(), step2.getComponent().getClassName());
        final UserFindSetPwdActivity_ set = Robolectric.buildActivity(UserFindSetPwdActivity_.class, step2).setup().get();
        // The phone number shown is masked except for its first three and last three digits.
        assertEquals("验证码已发送至 138*****002", ((TextView) set.findViewById(R.id.tv_show_new_phone)).getText().toString());
        // The stub server records the SMS code it sent for the number, so the test can type it
        // back.
        type(set, R.id.et_checkout_code, StubServer.sentCode("13800000002"));
        type(set, R.id.et_enter_pwd, "new456");
        click(set, R.id.bt_submit_pwd);
        waitFor(set::isFinishing);

        // Success returns to the login screen, and the stub's account data now holds the new
        // password.
        assertEquals(UserLoginActivity_.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        JSONObject account = StubServer.data().getJSONArray("accounts").getJSONObject(1);
        assertEquals("13800000002", account.getString("loginName"));
        assertEquals("new456", account.getString("password"));
    }

    @Test
    public void inputChecksStopBeforeTheRequest() {
        UserLoginActivity_ login = Robolectric.buildActivity(UserLoginActivity_.class).setup().get();
        // Each message appears only once the earlier fields are valid, so the order of these
        // checks matters.
        assertEquals("请输入用户名", click(login, R.id.bt_login));
        type(login, R.id.et_number, "13800000001");
        assertEquals("请输入密码", click(login, R.id.bt_login));
        type(login, R.id.et_pwd, "12345");
        // A 5-character password is rejected as too short and a 21-character one as too long, and
        // no request starts.
        assertEquals("建议密码在6位以上", click(login, R.id.bt_login));
        type(login, R.id.et_pwd, "123456789012345678901");
        assertEquals("密码长度过长", click(login, R.id.bt_login));
        assertFalse(login.loadingDialog.isShowing());

        UserFindPasswordActivity_ find = Robolectric.buildActivity(UserFindPasswordActivity_.class).setup().get();
        assertEquals("请输入手机号码", click(find, R.id.bt_go));
        type(find, R.id.et_enter_number, "16800000002");
        // This number has 11 digits but fails the number-format check.
        assertEquals("手机号不合法", click(find, R.id.bt_go));
        type(find, R.id.et_enter_number, "13800000002");
        assertEquals("请输入验证码", click(find, R.id.bt_go));
        // Both a letter code and an all-digit code are rejected as wrong captchas.
        type(find, R.id.et_checkout_code, "zzzzz");
        assertEquals("验证码错误", click(find, R.id.bt_go));
        type(find, R.id.et_checkout_code, "111111");
        assertEquals("验证码错误", click(find, R.id.bt_go));
        // The delete icon empties the number field.
        click(find, R.id.iv_delete_number);
        assertEquals("", ((EditText) find.findViewById(R.id.et_enter_number)).getText().toString());

        // Built without intent extras; its own checks still run before any request.
        UserFindSetPwdActivity_ set = Robolectric.buildActivity(UserFindSetPwdActivity_.class).setup().get();
        assertEquals("密码不能为空", click(set, R.id.bt_submit_pwd));
        type(set, R.id.et_enter_pwd, "a1b2");
        assertEquals("建议密码在6位以上", click(set, R.id.bt_submit_pwd));
        type(set, R.id.et_enter_pwd, "a12345678901234567890");
        assertEquals("密码长度过长", click(set, R.id.bt_submit_pwd));
        // Letters only, or a password containing an underscore, is rejected; letters plus digits
        // pass to the code check.
        type(set, R.id.et_enter_pwd, "abcdefg");
        assertEquals("密码格式错误", click(set, R.id.bt_submit_pwd));
        type(set, R.id.et_enter_pwd, "abc_123");
        assertEquals("密码格式错误", click(set, R.id.bt_submit_pwd));
        type(set, R.id.et_enter_pwd, "abc123");
        assertEquals("请输入验证码", click(set, R.id.bt_submit_pwd));
        // No SMS code was recorded for the number, showing that none of the rejected inputs
        // reached the server.
        assertNull(StubServer.sentCode("13800000002"));
    }
}
