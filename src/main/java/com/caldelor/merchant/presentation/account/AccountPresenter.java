/*
 * Turns the account screen's requests into ApiClient calls. Each call gets a fresh error listener
 * and response listener built around this presenter. Results arrive later through those listeners,
 * which read the package-visible context and view fields below.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.AccountDetailsView;

public class AccountPresenter implements AccountOps {

    /**
     * Left package-visible so that listeners in this package can reach the context and view when a
     * reply arrives.
     */
    Context context;
    AccountDetailsView view;

    public AccountPresenter(Context context, AccountDetailsView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void requestRewards(String userId, int pageNo) {
        ApiClient.getInstance(context).getRewardRecords(userId, pageNo,
                new RewardListErrorListener(this), new RewardListResponseListener(this));
    }

    @Override
    public void requestRemain(String userId, int pageNo) {
        ApiClient.getInstance(context).getAccountDetail(userId, pageNo,
                new RemainErrorListener(this), new RemainResponseListener(this));
    }

    @Override
    public void requestMoney(String userId) {
        // The user id alone selects the account; no page number is sent.
        ApiClient.getInstance(context).getMyAccount(userId,
                new NetworkErrorListener(this), new UserMoneyListener(this));
    }

}
