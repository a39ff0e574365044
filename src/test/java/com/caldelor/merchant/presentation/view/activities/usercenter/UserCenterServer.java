/*
 * Shared set-up for the user center tests. start brings up the server, points the app's host and
 * update URL properties at it, fixes the device IMEI, clears the ApiClient and VolleyHelper
 * singletons and signs the chosen seeded account in by giving it and the prefs the same token.
 * account finds a seeded account by id, for start and for tests that read or change that record.
 * waitFor and pull let tests wait for replies and trigger list paging without touching the screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.VolleyHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The stub server for the user center tests, a signed-in seeded account and waiting for replies. */
public final class UserCenterServer {

    private UserCenterServer() {
    }

    /** Starts the server, points the app at it and signs account id in (its token in the prefs). */
    public static JSONObject start(String id) throws Exception {
        // Port 0 lets the server pick a free port, whose number then goes into both URLs.
        int port = StubServer.start(0);
        System.setProperty("merchant.api.host", "http://127.0.0.1:" + port);
        System.setProperty("merchant.update.url", "http://127.0.0.1:" + port + "/mtms/index.do");
        // Robolectric's phone has no IMEI; the requests send the one a phone has.
        DeviceInfo.imei = "860000000000001";
        // The request singletons keep the context of the test that made them.
        for (Class<?> c : new Class<?>[]{ApiClient.class, VolleyHelper.class}) {
            // Each class's static instance field is set to null by reflection, so neither keeps an
            // instance made in an earlier test.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        JSONObject account = account(id);
        // The same token-<id> value, e.g. token-1001 for 1001, goes to the account and the prefs,
        // so the app's requests match the server's token.
        account.put("token", "token-" + id);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(context, "user_id", id);
        PreferenceStore.putString(context, "token", "token-" + id);
        PreferenceStore.putString(context, "username", account.getString("loginName"));
        return account;
    }

    /**
     * Scans the accounts array by id and throws AssertionError when none matches, failing the
     * calling test.
     */
    public static JSONObject account(String id) {
        for (Object o : StubServer.data().getJSONArray("accounts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no account " + id);
    }

    /** Runs the main looper until the condition holds (replies arrive on it), for at most 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each turn idles the looper first, so a condition already true returns at once; after
        // 15000 ms the assertion fails the test, with 20 ms sleeps between checks.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** What a pull on the scroll view calls: its registered refresh listener. */
    @SuppressWarnings("unchecked")
    public static void pull(PullToRefreshBase view, boolean up) throws Exception {
        // Reads the private listener field by reflection, so the view must have a listener
        // registered; with none, the call throws a NullPointerException. up picks pull-up,
        // otherwise pull-down.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) f.get(view);
        if (up) {
            listener.onPullUpToRefresh(view);
        } else {
            listener.onPullDownToRefresh(view);
        }
    }
}
