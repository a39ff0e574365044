/*
 * Screen callbacks for user binding: showing binding info, toggling loading, and separate warning,
 * success, error and binding-message texts.
 */
package com.caldelor.merchant.presentation.view2;

import com.caldelor.merchant.presentation.model.UserBindingInfoDto;

public interface BindingView {
    void showUserBinding(UserBindingInfoDto userBindingInfo);

    void showWarning(String message);
    void showSuccess(String message);
    void showLoading();
    void hideLoading();
    void showBindingMessage(String message);
    void showError(String message);
}
