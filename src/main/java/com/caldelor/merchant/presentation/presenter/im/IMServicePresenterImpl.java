/*
 * Presenter that sends one platform query keyed by the device IMEI. It passes the outcome to two
 * listener classes, which read this object's context and view fields to update the screen.
 */
package com.caldelor.merchant.presentation.presenter.im;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.util.DeviceInfo;

public class IMServicePresenterImpl implements IMServicePresenter {
    Context context;
    IMServiceView view;

    public IMServicePresenterImpl(Context context, IMServiceView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadService() {
        // Each call creates new listeners, so repeated calls send independent requests that each
        // report to the same view.
        ApiClient.getInstance(context).queryPlatform(
                DeviceInfo.getImei(context),
                new IMServiceErrorListener(this),
                new IMServiceResponseListener(this));
    }


}
