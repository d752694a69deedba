/*
 * Parses server replies with Gson's JsonParser and answers the common questions about them:
 * whether status is success, a field's text, whether an array field has items, and the first error
 * message. Every reader goes through parse, which turns empty, malformed or non-object input into
 * null, so none of them throws on bad text. failJson builds a failure reply in the same shape, so
 * errors raised locally flow through getErrMsg like the server's own.
 */
package com.velranor.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 应答处理：{"status":"success", ...} 为成功，
 * 失败为 {"status":"failure","errors":[{"errcode":..,"errmsg":..}]}
 */
public class Tools {

    /**
     * Returns null for empty, unparsable or non-object JSON; callers treat null as "field absent".
     */
    private static JsonObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isSuccess(String result) {
        JsonObject o = parse(result);
        // Status must exist and equal "success" exactly; "failure" and a missing status both give
        // false.
        return o != null && o.has("status") && "success".equals(o.get("status").getAsString());
    }

    /** 字段的文字；对象或数组为其 JSON；没有时为 "" */
    public static String getJsonStr(String json, String key) {
        JsonObject o = parse(json);
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        // A primitive gives its raw text (5 becomes "5"), while an object or array is serialized
        // again, so carList comes back as "[{...}]" for jsonToArrayList.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** key 是否为非空数组 */
    public static boolean isArrayThereData(String result, String key) {
        JsonObject o = parse(result);
        return o != null && o.has(key) && o.get(key).isJsonArray() && o.get(key).getAsJsonArray().size() > 0;
    }

    public static String getErrMsg(String result) {
        JsonObject o = parse(result);
        if (o != null && o.has("errors") && o.get("errors").isJsonArray()) {
            JsonArray errors = o.getAsJsonArray("errors");
            // Only the first error's errmsg is used; an empty array or a missing errmsg falls back
            // to the generic message below.
            if (errors.size() > 0 && errors.get(0).getAsJsonObject().has("errmsg")) {
                return errors.get(0).getAsJsonObject().get("errmsg").getAsString();
            }
        }
        return "服务器异常，请稍后重试";
    }

    public static void showErrMsg(Context context, String result) {
        showToast(context, getErrMsg(result));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 本地生成的失败应答 */
    public static String failJson(String msg) {
        JsonObject err = new JsonObject();
        err.addProperty("errcode", "-1");
        err.addProperty("errmsg", msg);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject o = new JsonObject();
        o.addProperty("status", "failure");
        o.add("errors", errors);
        return o.toString();
    }
}
