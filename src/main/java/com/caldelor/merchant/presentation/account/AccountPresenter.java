package com.caldelor.merchant.presentation.account;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.AccountDetailsView;

/**
 * Each request gets fresh listeners that hold this presenter. Results reach AccountDetailsView.
 */
public class AccountPresenter implements AccountOps {

    Context context;
    AccountDetailsView view;

    public AccountPresenter(Context context, AccountDetailsView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void requestWithdraw(String session, int offset) {
        // Fetches reward records. Results go to onRewardListLoaded or onError.
        ApiClient.getInstance(context).getRewardRecords(session, offset,
                new RewardErrorHandler(this), new RewardListResponseListener(this));
    }

    @Override
    public void requestRemain(String session, int offset) {
        ApiClient.getInstance(context).getAccountDetail(session, offset,
                new RemainErrorListener(this), new RemainResponseListener(this));
    }

    @Override
    public void requestRewards(String session) {
        // The session alone selects the account; no offset is sent.
        ApiClient.getInstance(context).getMyAccount(session,
                new NetworkErrorListener(this), new UserMoneyListener(this));
    }

}
