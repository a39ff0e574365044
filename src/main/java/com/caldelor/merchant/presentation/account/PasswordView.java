package com.caldelor.merchant.presentation.account;

/**
 * Contract for changing one user's password.
 */
public interface PasswordView {

    void changePassword(String userId, String password);

}
