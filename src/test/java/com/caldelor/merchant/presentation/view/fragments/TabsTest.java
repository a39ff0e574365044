/*
 * Robolectric tests for the main screen's tabs, run against a stub server. Before each test the
 * server starts for user 1001 and a chain id is saved; after it the server stops and its system
 * properties are cleared. Tests change the server's JSON data to steer what the app fetches next,
 * and they wait on the views with waitFor because the loads finish off the main thread. The
 * helpers open the main activity, click a tab by its label, and fire a pull-to-refresh by calling
 * the list's listener directly.
 */
package com.caldelor.merchant.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushMerchantActivity_;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.AccountDetailsActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer;
import com.caldelor.merchant.service.MyPushIntentService;
import com.caldelor.merchant.service.UpdateService;
import com.caldelor.merchant.util.PreferenceStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private Application app;

    /**
     * Also called again in the middle of a test to bring the server back after a StubServer.stop.
     */
    @Before
    public void startServerAndLogIn() throws Exception {
        UserCenterServer.start("1001");
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(app, "member_chain_id", "C01");
    }

    @After
    public void stopServer() {
        StubServer.stop();
        System.clearProperty("merchant.api.host");
        System.clearProperty("merchant.update.url");
    }

    /**
     * The first account in the server's data. Changing it alters what the server returns on the
     * next request, while the app keeps whatever it has already loaded.
     */
    private static JSONObject account() {
        return StubServer.data().getJSONArray("accounts").getJSONObject(0);
    }


    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Setting the served versionCode to 2 makes the server offer a newer version, so the update
     * dialog appears; 1 keeps it away.
     */
    private MainActivity_ openMain(boolean newerVersion) {
        StubServer.data().getJSONObject("update").put("versionCode", newerVersion ? 2 : 1);
        return Robolectric.buildActivity(MainActivity_.class).setup().get();
    }

    /**
     * Clicks every bottom-bar child whose views contain the given label text, then idles the main
     * looper so the selected tab's fragment is showing.
     */
    private static void openTab(MainActivity_ activity, int label) {
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.bottom_bar_rGroup);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            tabBar.getChildAt(i).findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                tabBar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the private mOnRefreshListener2 field of PullToRefreshBase by reflection and calls
     * onPullDownToRefresh on it directly, which is what a pull-down gesture would trigger.
     */
    private static void pullDown(PullToRefreshListView list) throws Exception {
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullDownToRefresh(list);
    }

    @Test
    public void workbenchShowsStaffCountersBannerAndMessagesThatOpenAndClear() throws Exception {
        // A type 1 message stored before start-up must be the first row below the list headers.
        MessageStore.insertMessage(app, new MessageBox(null, 0, "新品到店", null, "中山路店", null, null,
                String.valueOf(System.currentTimeMillis()), null, null, "1", false, new Date()));
        MainActivity_ activity = openMain(false);
        // The wait ends only when the staff name, the banner's tag and a non-zero counter have all
        // arrived, since each comes from a different request.
        waitFor(() -> "王芳".equals(text(activity, R.id.name_text))
                && activity.findViewById(R.id.network_image).getTag() != null
                && !"0".equals(text(activity, R.id.title_text)));
        assertEquals("中山路店", text(activity, R.id.time_text));
        assertEquals("5", text(activity, R.id.title_text));
        assertTrue(((AdvertisementDto) activity.findViewById(R.id.network_image).getTag()).getLink().endsWith("/pages/ad?id=a1"));
        // The store name is also saved to preferences with a prefix, under the incomestorename
        // key.
        assertEquals("门店：中山路店", PreferenceStore.getString(app, "incomestorename"));

        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.workbench_list);
        ListView rows = list.getRefreshableView();
        // Rows below the list headers start at the header count, so first is the index of the
        // newest message.
        int first = rows.getHeaderViewsCount();
        shadowOf(rows).populateItems();
        assertEquals("新品到店", ((MessageBox) rows.getItemAtPosition(first)).getTitle());
        // a push arriving while the tab shows is listed first
        JSONObject extra = new JSONObject().fluentPut("type", "3").fluentPut("title", "会员升级").fluentPut("content", "c");
        // Starts the push service with a body whose extra has type 3; the tab must reload and show
        // this message above the stored one.
        Robolectric.buildService(MyPushIntentService.class, new Intent().putExtra("body",
                new JSONObject().fluentPut("msg_id", "p1").fluentPut("extra", extra).toJSONString())).create().startCommand(0, 1);
        waitFor(() -> "会员升级".equals(((MessageBox) rows.getItemAtPosition(first)).getTitle()));
        // After the push, first + 1 is the stored type 1 message, and tapping it opens the
        // merchant push screen.
        rows.performItemClick(null, first + 1, first + 1);
        assertEquals(PushMerchantActivity_.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // pull to refresh asks the server again
        account().getJSONObject("staff").put("realName", "王芳芳");
        pullDown(list);
        // Only a fresh request can show the changed name, so its arrival proves that the pull
        // asked the server again.
        waitFor(() -> "王芳芳".equals(text(activity, R.id.name_text)));

        // clear asks first, then empties the list and the store
        activity.findViewById(R.id.action_text).performClick();
        // The clear action opens a confirmation dialog; nothing is emptied until its positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空全部消息吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no messages left, the first row below the headers is the no-data placeholder, and
        // the store itself holds none.
        assertEquals(app.getString(R.string.no_data),
                ((TextView) rows.getAdapter().getView(first, null, rows)).getText().toString());
        assertEquals(0, MessageStore.getMessages(app).size());
    }

    @Test
    public void aStaleTokenEndsTheSessionAndAStoppedServerShowsTheFailures() throws Exception {
        MainActivity_ activity = openMain(false);
        waitFor(() -> "王芳".equals(text(activity, R.id.name_text)));
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.workbench_list);

        // With the server stopped, each of the three requests fails on its own and shows its own
        // toast, yet the activity stays open.
        StubServer.stop();
        ShadowToast.reset();
        pullDown(list);
        waitFor(() -> ShadowToast.showedToast("获取员工信息失败")
                && ShadowToast.showedToast("获取会员数、订单数、金额信息失败")
                && ShadowToast.showedToast("获取广告图片失败"));
        assertTrue(!activity.isFinishing());

        // Restarts the server with fresh data and the saved chain id, then sets the account's
        // token on the server to a value that differs from the one the app holds.
        startServerAndLogIn();
        account().put("token", "logged-in-elsewhere");
        pullDown(list);
        waitFor(activity::isFinishing);
        // The rejected session clears the saved token to an empty string, opens login and finishes
        // the main activity.
        assertEquals("", PreferenceStore.getString(app, "token"));
        assertEquals(UserLoginActivity_.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheAccountsAmountsAndOpensTheirRecords() throws Exception {
        MainActivity_ activity = openMain(false);
        waitFor(() -> "王芳".equals(text(activity, R.id.name_text)));
        openTab(activity, R.string.tab_user);
        // Amounts appear with the yuan sign; the balance is the last to be awaited, and the other
        // fields are checked once it is in.
        waitFor(() -> "￥145.05".equals(text(activity, R.id.text_balance_count)));
        assertEquals("￥42.25", text(activity, R.id.text_reward_count));
        assertEquals("￥263.5", text(activity, R.id.text_dividend_count));
        assertEquals("王芳", text(activity, R.id.text_user_nickname));
        assertEquals("员工编号E1001", text(activity, R.id.text_user_id));
        // Once the amounts are in, the latest dialog is no longer showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btn_user_balance).performClick();
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountDetailsActivity_.class.getName(), records.getComponent().getClassName());
        // The balance button opens the account records screen with mType 1.
        assertEquals("1", records.getStringExtra("mType"));
    }

    @Test
    public void myMembersLoadsThePageOfTheStaffAndReloadsAfterAnError() throws Exception {
        MainActivity_ activity = openMain(false);
        openTab(activity, R.string.tab_my_member);
        android.webkit.WebView web = (android.webkit.WebView) activity.findViewById(R.id.web_view);
        // The page address carries the logged-in staff id 1001 as empID.
        assertEquals("https://h5.merchant.example/housekeeper/#/myMember?empID=1001", shadowOf(web).getLastLoadedUrl());

        View error = activity.findViewById(R.id.network_error);
        // Error code -2 reported to the page's WebViewClient must show the network error view, and
        // the refresh button must hide it again and show the swipe layout.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "x");
        assertEquals(View.VISIBLE, error.getVisibility());
        activity.findViewById(R.id.refresh_page).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipe_refresh_ll).getVisibility());

        // a swipe while offline only tells so, and its spinner stops
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_ll);
        swipe.setRefreshing(true);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        assertTrue(ShadowToast.showedToast("请检查网络"));
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void aNewerVersionBringsTheUpdateDialogWhoseButtonStartsTheDownload() throws Exception {
        openMain(true);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the description text that the server sent with the update.
        assertEquals(StubServer.data().getJSONObject("update").getString("desc"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The positive button starts UpdateService with the download address from the server and
        // the app's name.
        assertTrue(service.getStringExtra("updateurl").endsWith("/files/merchant-1.1.0.apk"));
        assertEquals(app.getString(R.string.app_name), service.getStringExtra("app_name"));
    }
}
