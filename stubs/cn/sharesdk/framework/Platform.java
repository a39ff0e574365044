// Stand-in for ShareSDK, which can't be had here: a share target and the params shared to it.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public Object get(String key) {
            return params.get(key);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public String getTitle() {
            return (String) get("title");
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }

    private final Context context;

    protected Platform(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String getName();
}
