/*
 * Drives the personal-data screen by fetching one staff record and sending single-field edits.
 * Each request goes through ApiClient with a listener pair that writes results back to the view.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.PersonalDataView;

public class StaffPresenter implements StaffOps {

    /**
     * Package-private; the staff listeners read this context for the logout flow and the view
     * field for showing results.
     */
    Context context;
    PersonalDataView view;

    public StaffPresenter(Context context, PersonalDataView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadStaff(String staffId) {
        ApiClient.getInstance(context)
                .getStaffInfo(staffId,
                        new StaffInfoErrorListener(this),
                        new StaffInfoResponseListener(this));
    }

    @Override
    public void updateStaff(String key, String value) {
        // The field name and value go to the server as given, with no checks here.
        ApiClient.getInstance(context)
                .updateEmp(key, value,
                        new StaffUpdateErrorListener(this),
                        new StaffUpdateResponseListener(this));
    }

}
