package com.caldelor.merchant.presentation.account;

import android.content.Context;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.PersonalDataChangeView;

public class PasswordPresenter implements PasswordView {

    Context context;
    PersonalDataChangeView view;

    public PasswordPresenter(Context context, PersonalDataChangeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void changePassword(String userId, String password) {
        // The password goes through the same updateEmp call StaffPresenter uses for staff edits,
        // as its second argument.
        ApiClient.getInstance(context)
                .updateEmp(userId, password,
                        new PasswordErrorListener(this),
                        new PasswordResponseListener(this));
    }

}
