/*
 * Callbacks for a personal data screen: show a toast, hide the loading indicator, display the
 * staff info, or show an error message.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.caldelor.merchant.presentation.model.StaffInfoDto;

public interface PersonalDataView {

    void showToast(String msg);

    void hideLoading();

    void showStaffInfo(StaffInfoDto staffInfoDto);

    void showError(String msg);
}
