// Stand-in for lxp_utils' JsonUtils (com.yonyou.lxp.lxp_utils.utils), which no registry serves: reads
// one top-level field of a JSON object as text (Gson).
package com.yonyou.lxp.lxp_utils.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {

    private JsonUtils() {
    }

    /** The field's text (an object or array as its JSON); "" when absent, null or not an object. */
    public static String getJsonStr(String json, String key) {
        try {
            JsonElement e = new JsonParser().parse(json);
            if (!e.isJsonObject()) {
                return "";
            }
            JsonObject o = e.getAsJsonObject();
            if (!o.has(key) || o.get(key).isJsonNull()) {
                return "";
            }
            JsonElement v = o.get(key);
            return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        } catch (Exception ex) {
            return "";
        }
    }
}
