/*
 * Receives the result of push-service registration; on success, the returned device token is
 * written to the debug log under the tag "mytoken".
 */
package com.caldelor.merchant.presentation.view;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback{
    final ZnkeApplication application;

    PushRegisterCallback(ZnkeApplication application){
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        Log.d("mytoken", deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {}
}
