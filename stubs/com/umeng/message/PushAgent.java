// Stand-in for the Umeng push SDK, which can't be had here. Registration answers with this device's token
// (made once, kept in preferences), aliases are kept by type, and deliver() hands a push to the service class
// the app set, as the push channel would.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        // Success is always reported: onFailure is never called here, while the SDK reports a
        // failed registration through it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void addAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        final boolean ok = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
        if (ok) {
            synchronized (aliases) {
                aliases.put(type, alias);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, ok ? "alias " + type + "=" + alias : "alias or type is empty");
            }
        });
    }

    /** The alias kept for a type, or null. */
    public String getAlias(String type) {
        synchronized (aliases) {
            return aliases.get(type);
        }
    }

    /** Delivers a push (its JSON, with "msg_id" and "extra") to the service class the app set. */
    public void deliver(String body) {
        context.startService(new Intent(context, serviceClass).putExtra("body", body));
    }
}
