package com.caldelor.merchant.presentation.account;

/**
 * Implemented by EmailBindingPresenter, whose methods start requests rather than display anything.
 */
public interface EmailBindingView {
    void showBindingStatus();

    void showBindingMessage(String message);

    void showEmailSent(String email, String code);

    void showVerifyResult(String code, String email);
}
