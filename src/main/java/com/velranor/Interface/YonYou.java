/*
 * Static entry points that turn a numeric page code, or the data map of a message, into
 * navigation. go switches on the code and then either asks SuperManage to open a page, starts an
 * activity directly or opens the share chooser. messageIntent chooses which key of the message
 * decides the target and falls back to go. getUserCarData only sends the request; the cars arrive
 * on the caller's callback.
 */
package com.velranor.Interface;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velranor.app.entity.CarMainBean;
import com.velranor.app.https.Http;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.ui.baoyang.CalculatorActivity;
import com.velranor.app.ui.salecar.NowSaleCarActivity;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.app.utils.Constants;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.kotlin.ui.MaintenanceBillActivity;

import java.util.List;
import java.util.Map;

/**
 * 用友模块的入口：按页面代码打开对应页面，消息跳转，取用户绑定的车辆
 */
public class YonYou {

    /** 应用的 H5 页面 */
    static final String H5 = "https://app.vendor.example/dist/index.html#";

    /**
     * 10011002 绑定车辆，10061001 违章查询，10071001 救援出险，10081001 保养计算，10091001 车型查看，10161002 启动（无页面），
     * 10171001 维修站查询，10181001 附近停车场，10191001 附近加油站，10231001 推荐给好友，
     * 10241001 注册完成回到首页；其他代码不做处理
     */
    public static void go(Context context, int code) {
        // Codes without a case, including unknown ones, fall to default and do nothing.
        switch (code) {
            case 10011002:
                SuperManage.mainMethodInstance().gotoJMC(context, JMCPage.VEHICLESBIND);
                break;
            case 10061001:
                // Each web route is appended after the # of H5, for example H5 +
                // "/violationQuery".
                SuperManage.mainMethodInstance().gotoWebView(context, "违章查询", H5 + "/violationQuery");
                break;
            case 10071001:
                SuperManage.mainMethodInstance().gotoWebView(context, "救援出险", H5 + "/rescue");
                break;
            case 10081001:
                context.startActivity(new Intent(context, CalculatorActivity.class));
                break;
            case 10091001:
                context.startActivity(new Intent(context, NowSaleCarActivity.class));
                break;
            case 10171001:
                context.startActivity(new Intent(context, ShopSearchActivity.class));
                break;
            case 10181001:
                SuperManage.mainMethodInstance().gotoWebView(context, "附近停车场", H5 + "/nearbyParking");
                break;
            case 10191001:
                SuperManage.mainMethodInstance().gotoWebView(context, "附近加油站", H5 + "/nearbyGasStation");
                break;
            case 10231001:
                // A plain-text ACTION_SEND, so any app that accepts shared text can receive the
                // recommendation built from the app_name string.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "推荐你使用" + context.getString(R.string.app_name));
                // createChooser makes the system show the picker every time instead of using a
                // remembered default app.
                context.startActivity(Intent.createChooser(share, "推荐给好友"));
                break;
            case 10241001:
                Intent main = new Intent(context, WindowMainActivity.class);
                // With CLEAR_TOP, if WindowMainActivity is already in the task, the pages above it
                // are finished and the user lands back on it.
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(main);
                break;
            default:
                break;
        }
    }

    /** 消息跳转：BIZ_CASE_NAME 为页面代码；带 qneId 的是问卷，带 roNo 的是维修结算单 */
    public static void messageIntent(Context context, Map<String, String> messageData) {
        String qneId = messageData.get("qneId");
        String roNo = messageData.get("roNo");
        String code = messageData.get("BIZ_CASE_NAME");
        // The order of the tests sets precedence. A message with a qneId opens the questionnaire
        // even if roNo and BIZ_CASE_NAME are present. For example, {roNo: "A1", BIZ_CASE_NAME:
        // "10081001"} opens the bill page, not the calculator. Empty values count as absent.
        if (!TextUtils.isEmpty(qneId)) {
            SuperManage.mainMethodInstance().gotoWebView(context, "问卷调查", H5 + "/questionnaire?qneId=" + qneId);
        } else if (!TextUtils.isEmpty(roNo)) {
            // roNo is passed on as a String extra under the same key.
            context.startActivity(new Intent(context, MaintenanceBillActivity.class).putExtra("roNo", roNo));
        } else if (!TextUtils.isEmpty(code) && code.matches("\\d+")) {
            go(context, Integer.parseInt(code));
        }
    }

    /** 用户绑定的车辆 */
    public static void getUserCarData(Context context, JsonCallBack<List<CarMainBean>> callBack) {
        // Parameters are cleared first, since this request sends none of its own, only the path.
        Http.getInstance().ClearParams();
        Http.getInstance().send(Constants.HTTP_URL + "yonyou/getUserCarData", callBack, context, false);
    }
}
