/*
 * Builds and filters the app-menu lists and routes menu taps. A lazily created singleton parses
 * the built-in default menu from an embedded JSON string, fetches the user's menu through
 * SuperHttpUtil with results reported to an OnDataListener, and prunes sub-menus in place by menu
 * id. The static onAppClick path turns a menu's codeAnd string into navigation. Five codes pass a
 * TSP-account check, and for two of them a vehicle check, before returning to the main activity
 * and posting a sticky GotoServicePageEvent. Every other code goes to SuperManage.gotoPage.
 */
package com.velranor.apppro.window.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.beans.ArgumentsBean;
import com.velranor.apppro.window.beans.GotoServicePageEvent;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.quarero.jmc.core.util.ToastUtils;
import com.quarero.jmc.core.view.activity.CarNetAboutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**我的应用工具类
 */
public class MyAppUtils {


    /**
     * Created on the first getInstance call. The constructor is private, so all callers share this
     * instance and its defaultList.
     */
    private static MyAppUtils myAppUtils;
    /**
     * Holds the list from the latest getDefaultList call. Each call re-parses and replaces it, so
     * editing a returned list does not affect the next call.
     */
    private List<SubMenusBean> defaultList;

    public static MyAppUtils getInstance(){
        if (myAppUtils == null){
            myAppUtils = new MyAppUtils();
        }
        return myAppUtils;
    }
    private MyAppUtils(){}

    /** 默认的应用管理列表*/
    private final String defaultApp = "[" +
            "                {\n" +
            "                    \"menuId\": 18,\n" +
            "                    \"menuTitle\": \"救援出险\",\n" +
            "                    \"iconCode\": \"303\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10071001\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 40,\n" +
            "                    \"menuTitle\": \"车辆体检\",\n" +
            "                    \"iconCode\": \"204\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10015\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 49,\n" +
            "                    \"menuTitle\": \"货源信息\",\n" +
            "                    \"iconCode\": \"505\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10023\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 50,\n" +
            "                    \"menuTitle\": \"智慧车队\",\n" +
            "                    \"iconCode\": \"506\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10024\\\"}\"\n" +
            "                }\n" +
            "            ]";

    /**
     * Titles are compared with exact, case-sensitive equals in isNewAppsGroup and isNewApp.
     */
    private static String[] NEW_APPS_GROUP ={"预见性服务","生态合作"};
    private static String[] NEW_APPS = {"车辆体检","车辆预年检"};

    public List<SubMenusBean> getDefaultList(){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SubMenusBean objects rather than generic maps.
        defaultList = gson.fromJson(defaultApp,new TypeToken<List<SubMenusBean>>(){}.getType());
        return defaultList;
    }

    /**获取应用的功能*/
    public void getApp(final OnDataListener listener) {
        // A null mobile is appended as the text "null".
        String mobile = listener.requstData().get("mobile");
        Map<String, String> params = new HashMap<>();
        // The mobile is the last path segment of the request, and the endpoint is passed through
        // the params map under the "url" key.
        params.put("url", "uap/users/getMyAllAppMenu/"+mobile);
        SuperHttpUtil.getInstance().newGet(params, null, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String message) {
                // Empty or null texts are dropped in both callbacks, so the listener may receive
                // neither successData nor failData.
                if (!TextUtils.isEmpty(message)){
                    listener.successData(message);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (!TextUtils.isEmpty(errorMessage)){
                    listener.failData(errorMessage);
                }
            }
        });
    }

    /**调整二级列表*/
    public void adjustMenuList(List<LoveCarManageBean.AllMenusBean> menus){
        // Each group's sub-menu list is filtered in place. menus itself must be non-null; a null
        // sub-list is skipped by adjustAppList.
        for (LoveCarManageBean.AllMenusBean menusBean : menus){
            adjustAppList(menusBean.getSubMenus());
        }
    }

    /**调整标题列表*/
    public void adjustAppList(List<SubMenusBean> menus){
        // Surviving entries are collected and then copied back into the same list object, so
        // holders of that reference see the change. Id 13 is always dropped, id 41 is kept only
        // when VechilesManager reports pre-checking support, and all others are kept in their
        // original order.
        if(menus != null) {
            List<SubMenusBean> newMenus = new ArrayList<>();
            for (SubMenusBean menusBean : menus) {
                switch (menusBean.getMenuId()) {
                    case 13://不显示
                        break;
                    case 41://车辆预年检
                        if (VechilesManager.getInstance().isUserSupportPreChecking()) {
                            newMenus.add(menusBean);
                        }
                        break;
                    default:
                        newMenus.add(menusBean);
                        break;
                }
            }
            menus.clear();
            menus.addAll(newMenus);
        }
    }

    public static void onAppClick(Context context, ArgumentsBean argumentsBean) {
        // Delegates using the bean's codeAnd; argumentsBean must be non-null.
        onAppClick(context,argumentsBean.getCodeAnd());

    }

    /**
     * Example: "10015" matches SELF_CHECKING. A non-TSP user gets the car-network dialog. A TSP
     * user for whom VehicleUtil.hasV348MCA2() is false gets a toast. Otherwise the main activity
     * is brought forward and "10015" is posted as a sticky event. "10023" matches none of the five
     * codes and goes straight to gotoPage.
     */
    public static void onAppClick(Context context, String codeAnd) {
        //10006驾驶分析，10009设置热点，10015车辆体检，10016车辆预年检，10007查询车况
        if(hasCodAnd(codeAnd,JMCPage.DRIVERANALYSIS,JMCPage.SETHOT,JMCPage.SELF_CHECKING,JMCPage.PRE_CHECKING,JMCPage.AUTOQUERY)){
            boolean isTsp = "TSP".equals(SuperCommonImplUtils.getSuperCommon().getLoginInfo(context).getUserType());
            if (!isTsp) {
                //非车网账户，打开车网引导
                showTspDialog(context);
            } else if (hasCodAnd(codeAnd,JMCPage.SELF_CHECKING,JMCPage.PRE_CHECKING) && !VehicleUtil.hasV348MCA2()){
                    //车辆体检和车辆预年检，只适用于V348，没有的话无权限
                    Toast.makeText(context, "目前该功能仅限新世代全顺PRO车主开通使用", Toast.LENGTH_SHORT).show();
                } else {
                    //返回到主页，并EventBus通知切换界面
                    backToMainAct(context);
                    EventBus.getDefault().postSticky(new GotoServicePageEvent(codeAnd));
                }
        } else {
            //其他应用直接跳转对应页面
            SuperManage.mainMethodInstance().gotoPage(context,codeAnd);

        }

    }

    /**
     * Compares codeAnd with each code's decimal text, so "010015" or " 10015" never matches.
     * codeAnd must be non-null, and an empty varargs array returns false.
     */
    private static boolean hasCodAnd(String codeAnd, int... codes){
        if(codes == null || codes.length <= 0){
            return false;
        }
        for (int code:codes){
            if(codeAnd.equals(String.valueOf(code))){
                return true;
            }
        }
        return false;
    }

    public static void showTspDialog(final Context context) {
        // The neutral callback dismisses the dialog and opens CarNetAboutActivity; the positive
        // one only dismisses it.
        ToastUtils.showCarNetworkDialog(context,new ToastUtils.ListenerNegative() {

            @Override
            public void setNeutralButton(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.startActivity(new Intent(context,CarNetAboutActivity.class));
            }
        },new ToastUtils.ListenerPositive() {

            @Override
            public void setPositiveButton(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP returns to an existing WindowMainActivity by finishing the
     * activities above it. onAppClick posts its sticky event after this call, and a sticky
     * subscriber still receives it.
     */
    public static void backToMainAct(Context context) {
        Intent main = new Intent(context, WindowMainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(main);
    }

    /**
     * Linear scan that stops at the first exact match. menuTitle must be non-null.
     */
    public static boolean isNewAppsGroup(String menuTitle) {
        boolean is = false;
        for (String name: NEW_APPS_GROUP){
            if(menuTitle.equals(name)){
                is = true;
                break;
            }
        }
        return is;
    }
    public static boolean isNewApp(String menuTitle) {
        boolean is = false;
        for (String name: NEW_APPS){
            if(menuTitle.equals(name)){
                is = true;
                break;
            }
        }
        return is;
    }
}
