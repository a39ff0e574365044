package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.fragments.UserMoneyCallback;

public class MessagePresenter implements MessageView {

    Context context;
    UserMoneyCallback view;

    public MessagePresenter(Context context, UserMoneyCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMessages(String userId) {
        // Requests getMyAccount, the same endpoint DividePresenter.loadMoney uses, reporting to a
        // UserMoneyCallback.
        ApiClient.getInstance(context)
                .getMyAccount(userId,
                        new RewardErrorListener(this),
                        new UserMoneyResponseListener(this));
    }

}
