/*
 * Starts the two account-screen requests through the shared ApiClient: a paged dividend list and
 * the account balance. Each request gets its own pair of listeners, and both pairs send the
 * outcome back to the same view.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.DivideDetailsView;
import com.caldelor.merchant.util.LogUtils;

public class DividePresenter implements DivideOps {

    public static final String TAG = LogUtils.getClassName(DividePresenter.class, true);

    /**
     * Package-private so the listeners in this package can use this context to clear the session
     * and start the login screen.
     */
    Context context;
    DivideDetailsView view;

    public DividePresenter(Context context, DivideDetailsView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void requestDivide(String userId, String type, int pageNo){
        ApiClient.getInstance(context)
                .getDividends(userId, type, pageNo,
                        new DivideErrorListener(this),
                        new DivideResponseListener(this));
    }

    @Override
    public void loadMoney(String userId) {
        ApiClient.getInstance(context)
                .getMyAccount(userId,
                        new MoneyErrorListener(this),
                        new MoneyResponseListener(this));
    }
}
