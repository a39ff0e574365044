/*
 * Robolectric tests for the app's web pages: the ad page, which loads a link, and the member page,
 * which loads a detail address. Before each test a session with user id, chain id, token and user
 * name is saved, and both pages expose it to scripts through the WebAppInterface bridge. The tests
 * drive the page's WebView clients directly to check title handling, the geolocation prompt, error
 * and retry views, the back action and the znke links, which open the dialer, a chat, a member
 * search or an SMS app.
 */
package com.caldelor.merchant.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.html.AdsHtmlActivity_;
import com.caldelor.merchant.presentation.view.activities.html.MemberHtmlActivity_;
import com.caldelor.merchant.util.PreferenceStore;
import com.hyphenate.easeui.ui.ChatActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private Application app;

    @Before
    public void saveSession() {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(app, "user_id", "1001");
        PreferenceStore.putString(app, "member_chain_id", "77");
        PreferenceStore.putString(app, "token", "tok-1");
        PreferenceStore.putString(app, "username", "13800000001");
    }

    /**
     * Builds the ad page's intent with the given link through the generated builder and starts the
     * activity from it.
     */
    private AdsHtmlActivity_ openAds(String url) {
        Intent intent = AdsHtmlActivity_.builder(app).withUrl(url).get();
        return Robolectric.buildActivity(AdsHtmlActivity_.class, intent).setup().get();
    }

    @Test
    public void adsPageLoadsTheLinkWithTheBridgeTitleAndErrorRetry() {
        AdsHtmlActivity_ page = openAds("http://127.0.0.1:1/ad/1");
        WebView web = (WebView) page.findViewById(R.id.babyException);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:1/ad/1", shadow.getLastLoadedUrl());
        UserInfoBridge bridge = (UserInfoBridge) shadow.getJavascriptInterface("WebAppInterface");
        // The bridge joins the session values with commas, in the order user id, chain id, token,
        // user name.
        assertEquals("1001,77,tok-1,13800000001", bridge.getEmpInfo());

        TextView title = (TextView) page.findViewById(R.id.goods_item_name_tv);
        shadow.getWebChromeClient().onReceivedTitle(web, "春季活动");
        // Titles that look like JSON or contain mb2c are passed over, so the header keeps the
        // first title.
        shadow.getWebChromeClient().onReceivedTitle(web, "{\"raw\":1}");
        shadow.getWebChromeClient().onReceivedTitle(web, "mb2c page");
        assertEquals("春季活动", title.getText().toString());
        boolean[] allowed = {true};
        shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:1",
                (origin, allow, retain) -> allowed[0] = allow);
        // The prompt callback is called with allow set to false, so the page never gets the
        // location.
        assertFalse(allowed[0]);

        shadow.getWebViewClient().onReceivedError(web, -2, "offline", "http://127.0.0.1:1/ad/1");
        View error = page.findViewById(R.id.error_retry_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Retry hides the error layout and makes the WebView visible again.
        page.findViewById(R.id.retry_btn).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void backOnTheLastPageOpensTheMainScreen() {
        AdsHtmlActivity_ page = openAds("http://127.0.0.1:1/ad/1");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task holding only this activity makes back start the main screen before the page
        // finishes.
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        page.findViewById(R.id.webcat_back_ll).performClick();
        assertEquals(MainActivity_.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void znkeLinksOpenWhatTheyName() {
        AdsHtmlActivity_ page = openAds("http://127.0.0.1:1/ad/1");
        WebView web = (WebView) page.findViewById(R.id.babyException);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A handled znke link returns true and starts an activity; toMemberTel opens the dialer
        // with a tel: address built from phoneNum.
        assertTrue(client.shouldOverrideUrlLoading(web, "znke://toMemberTel?phoneNum=13800000009"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000009", dial.getDataString());

        // toMemberMessage opens a chat whose userId comes from im and whose chatername comes from
        // nickName.
        assertTrue(client.shouldOverrideUrlLoading(web, "znke://toMemberMessage?im=member7&nickName=Ann"));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("member7", chat.getStringExtra("userId"));
        assertEquals("Ann", chat.getStringExtra("chatername"));

        assertTrue(client.shouldOverrideUrlLoading(web, "znke://toMemberSearch"));
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(MemberHtmlActivity_.class.getName(), search.getComponent().getClassName());
        // toMemberSearch opens the member page at a search address that ends in the saved user id.
        assertTrue(search.getStringExtra("detailUrl").endsWith("memberSearch?empID=1001"));

        // An unknown znke action is not handled, so the WebView would load it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "znke://unknown"));

        // with no messaging app the page's SMS link only tells so
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "znke://toMemberShortMessage?phoneNum=13800000009"));
        assertTrue(ShadowToast.showedToast("未找到短信程序"));
    }

    @Test
    public void memberPageLoadsItsUrlAndShowsTheErrorView() {
        Intent intent = MemberHtmlActivity_.builder(app).withDetailUrl("http://127.0.0.1:1/member/3").get();
        MemberHtmlActivity_ page = Robolectric.buildActivity(MemberHtmlActivity_.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.htmlBaseWebView);
        assertEquals("http://127.0.0.1:1/member/3", shadowOf(web).getLastLoadedUrl());
        // The member page loads its detail address and exposes the same bridge under the same
        // name.
        assertTrue(shadowOf(web).getJavascriptInterface("WebAppInterface") instanceof UserInfoBridge);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://127.0.0.1:1/member/3");
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_retry_layout).getVisibility());
        // Back from the member page finishes it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
