/*
 * Sends one profile-field change through ApiClient and leaves the outcome to its two listeners,
 * which read this presenter's context and view.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.PersonalDataChangeView;

public class PersonalDataChangePresenter implements PersonalDataChangeOps {

    /**
     * Package-private so the listeners can reach the context and view directly through their
     * presenter field.
     */
    Context context;
    PersonalDataChangeView view;

    public PersonalDataChangePresenter(Context context, PersonalDataChangeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void updateField(String key, String value) {
        // The field goes through the same updateEmp call StaffPresenter uses for staff edits.
        ApiClient.getInstance(context)
                .updateEmp(key, value,
                        new PersonalDataChangeErrorListener(this),
                        new PersonalDataChangeResponseListener(this));
    }

}
