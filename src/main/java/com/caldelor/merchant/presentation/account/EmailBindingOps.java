/*
 * Covers reading the current binding, sending a phone auth code, changing the phone with that
 * code, and changing the password.
 */
package com.caldelor.merchant.presentation.account;

/**
 * Implemented by EmailBindingPresenter, whose methods start requests rather than display anything.
 */
public interface EmailBindingOps {
    void loadBindingInfo();

    void sendAuthCode(String phone);

    void changePhone(String phone, String authCode);

    void changePassword(String oldPassword, String newPassword);
}
