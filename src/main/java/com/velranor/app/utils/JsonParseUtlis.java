/*
 * Turns JSON arrays into typed lists with Gson, and pulls the car list out of a server reply
 * through Tools.getJsonStr.
 */
package com.velranor.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velranor.app.entity.CarsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 转列表
 */
public class JsonParseUtlis {

    /** JSON 数组转列表；不是数组时为 null */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        try {
            // TypeToken.getParameterized builds ArrayList<clazz> at runtime, because a generic T
            // cannot be named in a static type token.
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** 应答中 carList 的车辆 */
    public static List<CarsInfo> getCarsList(String result) {
        List<CarsInfo> list = jsonToArrayList(Tools.getJsonStr(result, "carList"), CarsInfo.class);
        // A missing or unparsable carList gives an empty list, so callers never get null here.
        return list == null ? new ArrayList<CarsInfo>() : list;
    }
}
