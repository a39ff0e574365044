/*
 * Opens the account details and dividend screens against the user center server and drives their
 * paging through pull-up refresh. records builds AccountDetailsActivity_ with a type, title and
 * empty-view text; type "1" gives balance rows and type "2" reward rows. Each test waits for the
 * first page, pulls up with UserCenterServer.pull, then checks the row count and that the footer
 * or load-more view has appeared. tearDown stops the server after each test.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.pull;
import static com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.caldelor.merchant.R;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.RewardListDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Balance, reward and dividend records as the me tab opens them, paged from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The title and empty text passed here are what the screen shows, as the empty-view test reads
     * back.
     */
    private static AccountDetailsActivity_ records(String type) {
        Intent intent = AccountDetailsActivity_.newIntentBuilder(RuntimeEnvironment.getApplication())
                .setType(type).setTitle("账户余额").setContent("暂无记录").get();
        return Robolectric.buildActivity(AccountDetailsActivity_.class, intent).setup().get();
    }

    @Test
    public void balanceRecordsPageOnPullUpThenSayNoMore() throws Exception {
        UserCenterServer.start("1001");
        final AccountDetailsActivity_ a = records("1");
        // Waits for both the first page of 10 rows and a filled amount view, since the assertions
        // need both loaded.
        waitFor(() -> a.listView.getAdapter().getCount() == 10 && a.amountView.getText().length() > 0);
        assertEquals("账户余额", a.titleView.getText().toString());
        assertEquals(View.GONE, a.footerView.getVisibility());

        // Pull-up loads the next page: 10 plus 4 gives 14 rows, and the footer then shows.
        pull(a.refreshLayout, true);
        waitFor(() -> a.listView.getAdapter().getCount() == 14);
        assertEquals(View.VISIBLE, a.footerView.getVisibility());
    }

    @Test
    public void rewardRecordsShowTwoRowsPerRewardAndPage() throws Exception {
        UserCenterServer.start("1001");
        final AccountDetailsActivity_ a = records("2");
        // Each reward takes two rows, so the first page shows 20 rows and the pull adds 4 more for
        // 24.
        waitFor(() -> a.listView.getAdapter().getCount() == 20);
        pull(a.refreshLayout, true);
        waitFor(() -> a.listView.getAdapter().getCount() == 24);
        assertEquals(View.VISIBLE, a.footerView.getVisibility());

        // A reply without a value keeps the rows.
        DataResponse<RewardListDto> empty = new DataResponse<RewardListDto>();
        empty.setFlag(true);
        // The handler is called directly, with no request, on a flagged reply whose value was
        // never set.
        a.onRewardListLoaded(empty);
        assertEquals(24, a.listView.getAdapter().getCount());
    }

    @Test
    public void anAccountWithoutRecordsShowsTheEmptyView() throws Exception {
        // Account 1003 is seeded without records, so the empty view takes the list's place.
        UserCenterServer.start("1003");
        final AccountDetailsActivity_ a = records("1");
        waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", a.emptyView.getText().toString());
        assertEquals(View.GONE, a.listView.getVisibility());
    }

    @Test
    public void dividendsPageOnPullUpAndSwitchBetweenIssuedAndNotIssued() throws Exception {
        UserCenterServer.start("1001");
        // Adds nine type 2 dividends for 1001, each with its own billId and a daysAgo from 400 to
        // 408, before the screen opens so its first request sees them.
        for (int i = 0; i < 9; i++) {
            JSONObject d = JSONObject.parseObject("{\"userId\":\"1001\",\"type\":\"2\",\"emplComm\":\"10.00\"}");
            d.put("billId", "FH2016" + i);
            d.put("daysAgo", 400 + i);
            StubServer.data().getJSONArray("dividends").add(d);
        }
        Intent intent = DivideDetailsActivity_.newIntentBuilder(RuntimeEnvironment.getApplication())
                .setDivideMoney("0").get();
        final DivideDetailsActivity_ a = Robolectric.buildActivity(DivideDetailsActivity_.class, intent).setup().get();
        // Waits for the first page and for the title to move off the "0" passed as divideMoney.
        waitFor(() -> a.listView.getAdapter().getCount() == 10 && !"0".equals(a.titleView.getText().toString()));
        assertEquals(View.GONE, a.loadMoreView.getVisibility());
        // The pull takes the count from 10 to 12 and shows the load-more view.
        pull(a.refreshLayout, true);
        waitFor(() -> a.listView.getAdapter().getCount() == 12);
        assertEquals(View.VISIBLE, a.loadMoreView.getVisibility());

        // The not-issued tab holds one row, and going back to the issued tab reloads the first
        // page of 10.
        a.findViewById(R.id.lay_not_Divide).performClick();
        waitFor(() -> a.listView.getAdapter().getCount() == 1);
        a.findViewById(R.id.lay_divided).performClick();
        waitFor(() -> a.listView.getAdapter().getCount() == 10);
    }
}
