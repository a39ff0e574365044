// Stand-in for the Umeng push SDK, which can't be had here: a push message parsed from its JSON
// ("msg_id" and the "extra" object of string values).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMessage {

    public String msg_id;
    public Map<String, String> extra = new LinkedHashMap<>();

    private final JSONObject raw;

    /**
     * Only msg_id and extra are read; the SDK's UMessage also fills title, text and custom.
     */
    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id", null);
        JSONObject ext = json.optJSONObject("extra");
        if (ext != null) {
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ext.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
