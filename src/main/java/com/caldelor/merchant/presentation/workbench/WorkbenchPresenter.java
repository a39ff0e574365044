/*
 * Starts the three workbench requests through the ApiClient singleton; each call builds a new
 * error and response listener that keep this presenter and report back through its package-private
 * view field.
 */
package com.caldelor.merchant.presentation.workbench;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view2.HomeView;

public class WorkbenchPresenter implements WorkbenchOps
{

    Context context;
    HomeView view;

    /**
     * The context is also read by StaffResponseListener to clear the session and start the login
     * screen.
     */
    public WorkbenchPresenter(Context context, HomeView view) {
        this.context = context;
        this.view = view;
    }

    @Override public void loadHead(String staffId) {
        ApiClient.getInstance(context).getWorkBenchHead(staffId,
                new HeadErrorListener(this),new HeadResponseListener(this));
    }

    @Override public void loadStaffInfo(String userId) {
        ApiClient.getInstance(context).getStaffInfo(userId, new StaffErrorListener(this),
                new StaffResponseListener(this));
    }

    @Override public void loadAdvertisements(String rows, String custId) {
        ApiClient.getInstance(context).getAds(rows, custId, new AdvertisementErrorListener(this),
                new AdvertisementResponseListener(this));
    }
}
