/*
 * The model calls requstData to build its request parameters, then reports back through
 * successData or failData with a string.
 */
package com.velranor.apppro.window.interfaces;

import java.util.Map;

/**
 * model 与 presenter 之间的数据回调：requstData 给出请求参数，successData / failData 交回结果
 */
public interface OnDataListener {
    void successData(String success);

    void failData(String fail);

    Map<String, String> requstData();
}
