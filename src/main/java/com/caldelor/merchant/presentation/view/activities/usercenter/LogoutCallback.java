/*
 * Hyphenate callback passed to the chat client's logout from UserSettingActivity.logout2. Its
 * bodies are empty, so the settings screen continues its own logout steps without waiting for this
 * outcome.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {
  private final UserSettingActivity activity;

  LogoutCallback(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
  }

  @Override
  public void onError(int i, String s) {
  }

  @Override
  public void onProgress(int i, String s) {

  }
}
