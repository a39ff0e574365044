/*
 * Callbacks the settings presenter uses to report the logout outcome and update-check results back
 * to the screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.caldelor.merchant.presentation.model.UpdateDto;

public interface UserSettingView {

    void onLogoutSuccess();

    void onLogoutFailure();

    void onUpdateInfo(UpdateDto updateDto);

    void onNoUpdate();
}
