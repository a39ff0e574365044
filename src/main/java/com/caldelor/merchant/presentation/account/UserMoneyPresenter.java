/*
 * Requests a user's balance through ApiClient and lets its two listeners report to the
 * UserMoneyCallback held in view.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.fragments.UserMoneyCallback;

public class UserMoneyPresenter implements UserMoneyOps {

    /**
     * Package-private so the listeners can read the context and view through their presenter
     * field.
     */
    Context context;
    UserMoneyCallback view;

    public UserMoneyPresenter(Context context, UserMoneyCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMoney(String userId) {
        // Requests getMyAccount, the same endpoint DividePresenter.loadMoney uses, reporting to a
        // UserMoneyCallback.
        ApiClient.getInstance(context)
                .getMyAccount(userId,
                        new UserMoneyErrorListener(this),
                        new UserMoneyResponseListener(this));
    }

}
