/*
 * Drives the settings screen and the screens it opens: version and cache size, the update check
 * and download service, logout, the about and agreement screens, and feedback. logIn starts the
 * server for account 1001 before each test and stopServer stops it afterwards. click idles the
 * main looper after a click so posted work runs before the next assertion, and waitForStarted
 * polls started activities until one of a given class appears. Requests go to the host and update
 * URL that UserCenterServer.start sets as system properties.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldelor.merchant.R;
import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.service.UpdateService;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.FileUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.VolleyHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application that started intents and services are read from.
     */
    private Application app;
    /**
     * The server's account record for 1001; tests change it, such as a new token, to alter what
     * the next request meets.
     */
    private JSONObject account;

    /** A fresh stub server and a logged-in session: the saved login and the server's current token. */
    @Before
    public void logIn() throws Exception {
        account = UserCenterServer.start("1001");
        // The server's tokenImei is set to the IMEI the requests send, so with the token start
        // saved the session is the current one.
        account.put("tokenImei", DeviceInfo.imei);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }


    /**
     * Idling after the click runs whatever the click posted to the main looper before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes started intents off the queue one per poll and keeps the first whose component class
     * equals type; intents of other classes are consumed and lost to later waits.
     */
    private Intent waitForStarted(Class<?> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void settingsShowVersionClearCacheDownloadUpdateAndLogOut() throws Exception {
        // A 3072-byte file in the image cache makes the size row read 3.00K (3072 / 1024 = 3)
        // before clearing.
        File cache = CacheDirs.getImageCacheDir(app);
        cache.mkdirs();
        File cached = new File(cache, "img-1");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        UserSettingActivity_ settings = Robolectric.buildActivity(UserSettingActivity_.class).setup().get();
        assertEquals("当前版本v1.0.0", ((TextView) settings.findViewById(R.id.tv_cureent_version)).getText().toString());
        TextView size = (TextView) settings.findViewById(R.id.tv_user_clear_cache_data);
        waitFor(() -> "3.00K".equals(size.getText().toString()));

        // The server has a newer version: the row says so and the dialog's button starts the download.
        waitFor(() -> settings.findViewById(R.id.find_new_code).getVisibility() == View.VISIBLE);
        click(settings, R.id.rlayout_user_soft_update);
        TextView status = settings.updateDialog.findViewById(R.id.status);
        assertEquals("发现新版本，升级至最新版本1.1.0", status.getText().toString());
        // The dialog's first button starts UpdateService with the download intent and dismisses
        // the dialog.
        settings.updateDialog.findViewById(R.id.button1).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertFalse(settings.updateDialog.isShowing());

        click(settings, R.id.rlayout_user_clear_cache);
        // After clearing, the size row must match whatever FileUtils formats for zero bytes, and
        // the cached file must be gone.
        waitFor(() -> FileUtils.formatFileSize(0).equals(size.getText().toString()));
        assertFalse(cached.exists());

        // UpdateService fetches the file with a progress notification, then opens the installer.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 15 s for the notification with that id; unlike waitFor, this loop does not
        // idle the main looper.
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(nm).getNotification(13172439) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(R.layout.notification_update_progress,
                shadowOf(nm).getNotification(13172439).contentView.getLayoutId());
        Intent[] install = new Intent[1];
        waitFor(() -> {
            install[0] = shadowOf(app).getNextStartedActivity();
            return install[0] != null;
        });
        // The installer intent views a non-empty .apk file, and no notification is left
        // afterwards.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.getName().endsWith(".apk") && apk.length() > 0);
        assertEquals(0, shadowOf(nm).size());

        // Logout asks first, then ends the server's token, the chat session and the saved one.
        EMClient.getInstance().login("emp13800000001", "im123456", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        click(settings, R.id.btn_user_login);
        assertTrue(settings.logoutDialog.isShowing());
        // Confirming must start the login screen, end the chat login, finish settings, remove the
        // server's token and leave an empty saved token.
        settings.logoutDialog.findViewById(R.id.button1).performClick();
        waitForStarted(UserLoginActivity_.class);
        waitFor(() -> !EMClient.getInstance().isLoggedInBefore());
        assertTrue(settings.isFinishing());
        assertNull(account.getString("token"));
        assertEquals("", PreferenceStore.getString(app, "token"));
    }

    @Test
    public void updateCheckAnsweringAnEmptyObjectLeavesNoUpdate() throws Exception {
        // With versionCode 1 the update answer offers nothing newer.
        StubServer.data().getJSONObject("update").put("versionCode", 1);
        AtomicBoolean answered = new AtomicBoolean();
        VolleyHelper.getInstance(app).getRequestQueue().addRequestFinishedListener(
                request -> answered.compareAndSet(false, request.getUrl().contains("/mtms/")));
        UserSettingActivity_ settings = Robolectric.buildActivity(UserSettingActivity_.class).setup().get();
        waitFor(answered::get);

        assertEquals(View.GONE, settings.findViewById(R.id.find_new_code).getVisibility());
        click(settings, R.id.rlayout_user_soft_update);
        assertEquals("暂无更新", ((TextView) settings.updateDialog.findViewById(R.id.status)).getText().toString());
        // With no update the button only shows a toast and starts no service.
        settings.updateDialog.findViewById(R.id.button1).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aboutOpensTheAgreement() throws Exception {
        // Each screen is built from the intent the previous one started, so about, agreement and
        // cancel follow the screens' own navigation.
        UserSettingActivity_ settings = Robolectric.buildActivity(UserSettingActivity_.class).setup().get();
        click(settings, R.id.rlayout_user_about);
        Intent about = waitForStarted(AboutActivity_.class);
        AboutActivity_ aboutScreen = Robolectric.buildActivity(AboutActivity_.class, about).setup().get();
        click(aboutScreen, R.id.lay_merchant_agreement);
        Intent agreement = waitForStarted(AgreementActivity_.class);
        AgreementActivity_ agreementScreen = Robolectric.buildActivity(AgreementActivity_.class, agreement).setup().get();
        click(agreementScreen, R.id.lay_cancel);
        assertTrue(agreementScreen.isFinishing());
    }

    @Test
    public void feedbackIsCheckedThenStoredOnTheServer() throws Exception {
        FeedBackActivity_ feedback = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
        EditText input = (EditText) feedback.findViewById(R.id.et_feedback);
        JSONArray stored = StubServer.data().getJSONArray("feedback");

        // Whitespace-only input counts as empty, and 501 characters is one over the limit.
        input.setText("   ");
        click(feedback, R.id.lay_submit);
        assertEquals(app.getString(R.string.feedback_empty_contact), ShadowToast.getTextOfLatestToast());
        input.setText(new String(new char[501]).replace('\0', '好'));
        click(feedback, R.id.lay_submit);
        assertEquals(app.getString(R.string.feedback_content_is_too_long), ShadowToast.getTextOfLatestToast());

        // 500 characters pass; the server stores the text with the device values.
        String text = new String(new char[500]).replace('\0', '好');
        // The padding spaces are stripped before sending: the stored content equals the
        // 500-character text without them, along with the IMEI.
        input.setText(" " + text + " ");
        click(feedback, R.id.lay_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored.size());
        assertEquals(text, stored.getJSONObject(0).getString("content"));
        assertEquals(DeviceInfo.imei, stored.getJSONObject(0).getString("imei"));

        // A stale session: login opens for a result, and coming back without logging in opens the main screen.
        account.put("token", "tok-2");
        // The server token no longer matches the saved one, so the submit fails and the saved
        // token is cleared.
        FeedBackActivity_ again = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
        ((EditText) again.findViewById(R.id.et_feedback)).setText("再试一次");
        click(again, R.id.lay_submit);
        Intent login = waitForStarted(UserLoginActivity_.class);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceStore.getString(app, "token"));
        // Cancelling the login result leads to the main screen, and the failed attempt stored
        // nothing, leaving one entry.
        shadowOf(again).receiveResult(login, Activity.RESULT_CANCELED, null);
        waitForStarted(MainActivity_.class);
        assertEquals(1, stored.size());
    }
}
