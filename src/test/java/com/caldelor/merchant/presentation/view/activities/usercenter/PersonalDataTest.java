/*
 * Drives the personal data screen, its change screen and the QR screen under Robolectric, checking
 * both the views and the account record the server holds. Each server test calls
 * UserCenterServer.start first, which signs in a seeded account and resets the request singletons,
 * and tearDown stops the server after every test. openLoaded waits until the profile reply has
 * filled the nickname view, so later assertions see server data, and change builds the change
 * screen directly with a mode string. The photo test registers MediaStoreProvider before the
 * camera click, then writes PNG files at the paths the activity hands out before delivering each
 * activity result.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.account;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.caldelor.merchant.R;
import com.caldelor.merchant.cachedir.CacheDirs;
import com.caldelor.merchant.presentation.view.widgets.WheelView;
import com.caldelor.merchant.util.PreferenceStore;

import cn.sharesdk.framework.ShareSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Personal data, its change screen, and my QR code. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /** The phone's media store, as far as a camera intent's file output asks it to scan the file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Answers every call with a bundle whose stream extra is a file URI built from arg, so a
         * caller passing a path gets that same path back as a URI; method and extras are ignored.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true reports the provider as created, so setupContentProvider can register it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Query, getType, insert, delete and update only return null or 0; call is the one member
         * that gives a result.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Stopping after every test means the next test's start does not find the previous server
     * still running.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Builds and sets up the activity, then spins the main looper until the profile reply has set
     * the seeded nickname; returning earlier would let callers assert on empty views.
     */
    private static PersonalDataActivity_ openLoaded() throws Exception {
        final PersonalDataActivity_ a = Robolectric.buildActivity(PersonalDataActivity_.class).setup().get();
        waitFor(() -> "小芳".equals(a.nickNameView.getText().toString()));
        return a;
    }

    /**
     * Builds the change screen from its generated intent builder with the given mode and an empty
     * header, without passing through the personal data screen; mode "0" is the one that runs the
     * nickname checks.
     */
    private static PersonalDataChangeActivity_ change(String mode) {
        Intent intent = PersonalDataChangeActivity_.newIntentBuilder(RuntimeEnvironment.getApplication())
                .setType(mode).setHeader("").get();
        return Robolectric.buildActivity(PersonalDataChangeActivity_.class, intent).setup().get();
    }

    /**
     * Creates the parent folders first, so a path inside a cache folder that does not exist yet
     * still works, and the try-with-resources closes the stream so the 40 by 40 PNG is complete
     * before any result is delivered.
     */
    private static void png(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Checks the loaded profile, then follows the nickname row to the change screen built from the
     * intent it started; saving must finish that screen and leave the new nickname in the server's
     * account.
     */
    @Test
    public void showsTheStaffAndSavesANewNickname() throws Exception {
        UserCenterServer.start("1001");
        PersonalDataActivity_ a = openLoaded();
        assertEquals("王芳", a.nameView.getText().toString());
        assertEquals("女", a.sexView.getText().toString());
        assertEquals("红叶连锁", a.memNameView.getText().toString());

        a.findViewById(R.id.lay_nickname).performClick();
        final PersonalDataChangeActivity_ c = Robolectric.buildActivity(PersonalDataChangeActivity_.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("小芳", c.inputEdit.getText().toString());
        c.inputEdit.setText("新的昵称");
        c.findViewById(R.id.lay_save).performClick();
        // The screen finishes only once the save reply arrives on the main looper, so the account
        // and the toast are read after that.
        waitFor(c::isFinishing);
        assertEquals("新的昵称", account("1001").getJSONObject("staff").getString("nickName"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sexFromTheWheelAndACroppedPhotoReachTheServer() throws Exception {
        UserCenterServer.start("1001");
        PersonalDataActivity_ a = openLoaded();

        // The sex row opens a popup; the wheel starts at index 1, and moving it to 0 and
        // confirming must store "1" on the server and update the sex view.
        a.findViewById(R.id.lay_sex).performClick();
        View sex = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        WheelView wheel = (WheelView) sex.findViewById(R.id.meWheelSex);
        assertEquals(1, wheel.getSeletedIndex());
        wheel.setSeletion(0);
        sex.findViewById(R.id.meSexConfirm).performClick();
        waitFor(() -> "1".equals(account("1001").getJSONObject("staff").getString("sex")));
        assertEquals("男", a.sexView.getText().toString());

        // The camera app writes the photo, the crop app its thumbnail.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The picture row opens a popup whose camera entry starts the camera intent read next.
        a.findViewById(R.id.lay_userpicture).performClick();
        PopupWindow photo = shadowOf(a.getApplication()).getLatestPopupWindow();
        photo.getContentView().findViewById(R.id.meCharacterCamera).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The activity saved the camera target path under photourl before starting the camera;
        // writing a PNG there makes the file exist when the OK result arrives.
        png(PreferenceStore.getString(a, "photourl"));
        // The camera result carries no data intent; handling it starts the crop intent read on the
        // next line.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivity();
        // The thumbnail goes to the image cache's avatar folder.
        File thumb = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(CacheDirs.getImageCacheDir(a), "avatar"), thumb.getParentFile());
        png(thumb.getPath());
        // The crop result carries an empty intent rather than null; after it the upload runs, and
        // the test waits until the server stores a headUrl under /img/upload-.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> account("1001").getJSONObject("staff").getString("headUrl").startsWith("/img/upload-"));
    }

    /**
     * Each table row pairs an input with the toast the save click must show; mode is changed on
     * the same screen between tables, so the checks follow the field's current value rather than
     * the intent.
     */
    @Test
    public void changeScreenChecksEachField() throws Exception {
        UserCenterServer.start("1001");
        PersonalDataChangeActivity_ c = change("0");
        // "abc" is 3 characters, one below the minimum of 4; the 21-letter string is one over 20;
        // the underscore breaks the allowed character set.
        String[][] nick = {{"", "请输入昵称"}, {"abc", "昵称不足4个字符"},
                {"abcdefghijklmnopqrstu", "昵称超出20个字符"}, {"ab_cd", "昵称为4~20个中英文、数字字符组成"}};
        for (String[] t : nick) {
            c.inputEdit.setText(t[0]);
            c.findViewById(R.id.lay_save).performClick();
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        c.mode = "1";
        String[][] name = {{"", "请输入姓名"}, {"王", "姓名最少2个字"}, {"王 芳", "姓名为2~20个汉字"}};
        for (String[] t : name) {
            c.inputEdit.setText(t[0]);
            c.findViewById(R.id.lay_save).performClick();
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        c.mode = "2";
        String[][] email = {{"", "请输入邮箱"}, {"wang@", "邮箱格式错误"}};
        for (String[] t : email) {
            c.inputEdit.setText(t[0]);
            c.findViewById(R.id.lay_save).performClick();
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        // Draining the looper lets any pending request finish; the unchanged nickname and email on
        // the server show that no rejected input was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小芳", account("1001").getJSONObject("staff").getString("nickName"));
        assertEquals("wangfang@example.com", account("1001").getJSONObject("staff").getString("email"));
    }

    /**
     * Needs no server: the QR screen reads name, number, QR URL and store name from the prefs set
     * first, and sharing sends a title built with the store name plus the QR URL.
     */
    @Test
    public void myQrShowsTheSavedProfileAndShares() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(context, "realname", "王芳");
        PreferenceStore.putString(context, "emp_num", "E1001");
        PreferenceStore.putString(context, "emp_qrcode", "http://127.0.0.1:1/img/qr-1001.png");
        PreferenceStore.putString(context, "EMP_MERCHANT", "中山路店");
        MyQrActivity_ a = Robolectric.buildActivity(MyQrActivity_.class).setup().get();
        assertEquals("王芳", a.nameView.getText().toString());
        assertEquals("员工编号E1001", a.numberView.getText().toString());

        a.findViewById(R.id.action).performClick();
        assertEquals("【中山路店】你身边的体验店。这是一个超级实用的APP，诸多热门商品汇聚其中。超多活动优惠不断！",
                ShareSDK.getLastShare().getTitle());
        assertEquals("http://127.0.0.1:1/img/qr-1001.png", ShareSDK.getLastShare().get("url"));
        // The share callback is posted to the main looper, so it is idled before scanning the
        // merchant tag's log; reported stays true once any line matches.
        shadowOf(Looper.getMainLooper()).idle();
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("merchant")) {
            reported |= item.msg.contains("我分享成功");
        }
        assertTrue(reported);
    }
}
