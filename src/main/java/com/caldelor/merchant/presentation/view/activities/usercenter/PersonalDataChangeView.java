/*
 * Results of a field update: either success, or failure with a message that can be shown to the
 * user.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

public interface PersonalDataChangeView {

    void onChangeSuccess();

    void onChangeFailure(String msg);
}
