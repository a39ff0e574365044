// Stand-in for the Umeng push SDK, which can't be had here: the registration result callback.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
