/*
 * Maps integer page codes to screens. go() switches on the code and does one of five things: calls
 * the shared SuperInvoke singleton, starts an activity directly, posts a sticky
 * GotoServicePageEvent for a subscriber to switch pages, opens a web view, or runs a login or
 * bound-vehicle check first. MyAppUtils compares menu codeAnd strings against these constants as
 * decimal text, so a constant's value must stay in step with menu data. Login-gated cases put the
 * navigation inside a SuperIsLoginListener callback. gotoMaintenance fetches the user's vehicles
 * asynchronously before choosing between a bind prompt and the maintenance screen.
 */
package com.velranor.apppro.window.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velranor.Interface.YonYou;
import com.velranor.app.entity.CarMainBean;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.ui.user.UserManage;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowMaintenanceViewActivity;
import com.velranor.apppro.window.activity.WindowWebActivity;
import com.velranor.apppro.window.beans.GotoServicePageEvent;
import com.velranor.apppro.window.beans.UserCarDataBean;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.util.SuperInvoke;

import coms.tima.carteam.view.activity.EntranceActivity;
import coms.tima.carteam.view.activitybind.BindInputUnitActivity;
import coms.tima.carteam.view.activitybind.BindInputVinActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**页面跳转类
 */
public class JMCPage {

    /**
     * Page codes accepted by go(). They are not contiguous: 10001–10024, a 99994–99999 block and
     * 11111. SELF_CHECKING and PRE_CHECKING are also sent as event text, so renumbering changes
     * what subscribers receive.
     */
    public static final int LINKED = 10001; //连接车辆
    public static final int PINMANAGE = 10002;//钥匙管理
    public static final int ENGINESETTING = 10003; //发动机设置
    public static final int AUTOLOCATION=10004; //车辆定位
    public static final int VEHICLESBIND=10005; //车辆绑定
    public static final int DRIVERANALYSIS=10006; //驾驶分析
    public static final int AUTOQUERY=10007; //查询车况
    public static final int DIAGNOSE=10008; //车辆诊断
    public static final int SETHOT=10009; //设置热点
    public static final int CAR=10010; // 车况详情
    public static final int CAR2=10011; // 车况详情(2代车型)
    public static final int DEFAULT_VEHICLE=10012; // 默认车辆
    public static final int ENGINE_TIME=10013; // 发动机时间
    public static final int AUTOQUERY_3=10014; // 查询车辆(3代车型)
    /**
     * The four 9999x cases other than BINDCAR and BINDDRIVER all open EntranceActivity and differ
     * only in the status extra they put.
     */
    public static final int BINDCAR=99997; // 绑定车
    public static final int BINDDRIVER=99998; // 绑定管家
    public static final int CARNET=99999; // 车联网
    public static final int CARINFO=99995; // 车辆信息
    public static final int CARLOCINFO=99994; // 车辆定位信息
    public static final int DRIVERINFO=99996; // 管家信息
    public static final int SELF_CHECKING=10015;//车辆体检=service链接中的自查
    public static final int PRE_CHECKING=10016;//车辆预年检=service链接中的预约年检
    public static final int CAR_PRICE=10017;//爱车估价
    public static final int CAR_SMART_CARE=10018;//智慧保养
    public static final int CAR_REMOTE_CHECKING=10019;//远程诊断
    public static final int CAR_ERROR_FORCAST=10020;//故障预警
    public static final int CAR_ERROR_ALARM=10021;//故障报警
    public static final int CAR_OTA=10022;//OTA升级
    public static final int CAR_GOODS_SOURCE=10023;//货源信息
    public static final int CAR_SMART_TEAM=10024;//智慧车队
    public static final int SERCHREPAIR=11111;//搜索附近的保养维修店


    /**
     *  业务的逻辑流程：所有的业务都放到这里来处理
     *  然后第三方页面传过来什么参数，我们只需要在这里进行处理就可以了
     */

    public static void go(final Context mContext, int pageNo) {
        // url is assigned only in the web cases. A code that matches no case falls out of the
        // switch and nothing happens.
        String url;
        switch (pageNo) {
            case LINKED:
                SuperInvoke.getInstance().goLinkedActivity(mContext);
                break;
            case PINMANAGE:
                SuperInvoke.getInstance().goPinManageActivity(mContext);
                break;
            case ENGINESETTING:
                SuperInvoke.getInstance().goEngineSetting(mContext);
                break;
            case AUTOLOCATION:
                SuperInvoke.getInstance().goAutoLocation(mContext);
                break;
            case VEHICLESBIND:
                SuperInvoke.getInstance().goVehiclesBind(mContext);
                break;
            case DRIVERANALYSIS:
                SuperInvoke.getInstance().goDriverAnalysis(mContext);
                break;
            // AUTOQUERY, AUTOQUERY_3 and the supported DIAGNOSE branch all reach goAutoQuery and
            // differ only in its first argument: 0, 3 and 1 respectively.
            case AUTOQUERY:
                SuperInvoke.getInstance().goAutoQuery(0, mContext);//进入查询车况页面
                break;
            case AUTOQUERY_3:
                SuperInvoke.getInstance().goAutoQuery(3, mContext);//进入查询车况页面(新世代3代车型)
                break;
            case CAR:
                SuperInvoke.getInstance().getVehicleSnapshotData(true, mContext);//进入车辆详情(1代车型)
                break;
            case CAR2:
                SuperInvoke.getInstance().getVehicleSnapshotData(false, mContext);//进入车辆详情(2代车型)
                break;
            case DEFAULT_VEHICLE:
                SuperInvoke.getInstance().getVehiclesInfo(mContext);//默认车辆信息设置
                break;
            case ENGINE_TIME: //发动机运行时间
                SuperInvoke.getInstance().getVehicleConfig(mContext);
                break;
            case DIAGNOSE:
                // Diagnosis is refused with a toast when UserContext.seriesCode equals any of the
                // listed series. The constants are the receivers of equals, so a null seriesCode
                // falls through to the else branch and opens the query page with argument 1.
                if (UserContext.SeriesCode.N806_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N526_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N356_VI_SUV_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N356_VALUE_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N356_VI_PK_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N356_2.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.JX493.equals(UserContext.seriesCode)
                        || UserContext.SeriesCode.N620YN.equals(UserContext.seriesCode)) {
                    Toast.makeText(mContext,"该车型暂时不支持车辆诊断!",Toast.LENGTH_SHORT).show();

                } else {
                    SuperInvoke.getInstance().goAutoQuery(1, mContext);//进入查询车况页面
                }
                break;
            case SETHOT:
                SuperInvoke.getInstance().goHotSpotActivity(mContext);
                break;
            // Both binding screens are started directly, with no login check, unlike the four
            // EntranceActivity cases below.
            case BINDCAR:
                Intent tCar = new Intent(mContext, BindInputVinActivity.class);
                mContext.startActivity(tCar);
                break;
            case BINDDRIVER:
                Intent tDiff = new Intent(mContext, BindInputUnitActivity.class);
                mContext.startActivity(tDiff);
                break;
            case CARNET:
                // The activity start sits inside the isLogin() callback of httpIsLogin, so it
                // happens when and if that callback is invoked, not synchronously with go(). The
                // status extra is the only difference between these four cases: 0 here, 2 for
                // CARINFO, 3 for CARLOCINFO and 1 for DRIVERINFO.
                SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                    @Override
                    public void isLogin() {
                        Intent intent = new Intent(mContext, EntranceActivity.class);
                        intent.putExtra("status", 0);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case CARINFO:
                SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                    @Override
                    public void isLogin() {
                        Intent intent = new Intent(mContext, EntranceActivity.class);
                        intent.putExtra("status", 2);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case CARLOCINFO:
                SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                    @Override
                    public void isLogin() {
                        Intent intent = new Intent(mContext, EntranceActivity.class);
                        intent.putExtra("status", 3);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case DRIVERINFO:
                SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
                    @Override
                    public void isLogin() {
                        Intent intent = new Intent(mContext, EntranceActivity.class);
                        intent.putExtra("status", 1);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case SELF_CHECKING:
                // No screen is started here. The code travels as text, so SELF_CHECKING becomes
                // "10015". Because the event is sticky, EventBus keeps it, and a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(new GotoServicePageEvent(String.valueOf(SELF_CHECKING)));
                break;
            case PRE_CHECKING:
                EventBus.getDefault().postSticky(new GotoServicePageEvent(String.valueOf(PRE_CHECKING)));
                break;
            case CAR_PRICE:
                url = "http://m.yaoyougou.com/assess/";
                SuperManage.mainMethodInstance().gotoWebView(mContext,"爱车估价",url);
                break;
            // The next five cases pass only a path beginning with "/" to openTimaWeb, not a full
            // address as the gotoWebView cases do.
            case CAR_SMART_CARE:
                url = "/wisdomMaintain";
                openTimaWeb(mContext,"智慧保养",url);
                break;
            case CAR_REMOTE_CHECKING:
                url = "/remoteDiagnosis";
                openTimaWeb(mContext,"远程诊断",url);
                break;
            case CAR_ERROR_FORCAST:
                url = "/failurePreAlarm";
                openTimaWeb(mContext,"故障预警",url);
                break;
            case CAR_ERROR_ALARM:
                url = "/failureAlarm";
                openTimaWeb(mContext,"故障报警",url);
                break;
            case CAR_OTA:
                url = "/OTARemoteUpgrade";
                openTimaWeb(mContext,"OAT升级",url);
                break;
            case CAR_GOODS_SOURCE:
                url = "https://superapp.vendor.example/dist/index.html#/sourceInfo";
                SuperManage.mainMethodInstance().gotoWebView(mContext,"货源信息",url);
                break;
            case CAR_SMART_TEAM:
                // Only a logged-in user gets the fleet page. Otherwise the case ends silently,
                // with no login prompt. The user's token replaces the {token} placeholder in the
                // query.
                if (SuperSubUtil.isLogin(mContext)) {
                    String token = UserManage.getToken(mContext);
                    url="https://fleet.vendor.example/h5/#/?token={token}";
                    url=url.replace("{token}",token);
                    SuperManage.mainMethodInstance().gotoWebView(mContext,"智慧车队",url);
                }
                break;
            case SERCHREPAIR:
                gotoMaintenance(mContext);
                break;
        }

    }

    /**
     * Unlike gotoWebView, the intent is built here, with the title and the path passed as the
     * "title" and "url" extras of WindowWebActivity.
     */
    private static void openTimaWeb(Context context, String title, String path){
        Intent intent = new Intent(context, WindowWebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",path);
        context.startActivity(intent);
    }

    /**
     * A logged-out user is sent to login and the flow stops. Otherwise the vehicle list is fetched
     * asynchronously, and the result picks the screen: an empty list shows a bind prompt; one or
     * more vehicles are wrapped in a UserCarDataBean and passed as the "carDataBean" parcelable to
     * WindowMaintenanceViewActivity.
     */
    private static void gotoMaintenance(final Context mContext) {
        if (!SuperManage.mainMethodInstance().isLogin(mContext)) {
            SuperManage.mainMethodInstance().gotoLogin(mContext);
        } else {
            final Context mcontext=mContext;
            YonYou.getUserCarData(mContext, new JsonCallBack<List<CarMainBean>>() {
                @Override
                public void onGetDataSuccess(List<CarMainBean> data) {
                    // size() < 1 is true only for an empty list, so any bound vehicle, even one,
                    // skips the dialog.
                    if (data.size() < 1) {
                        // 没有绑定车辆，提示去绑定
                        new MaterialDialog.Builder(mcontext)
                                .content("只有绑定车辆后才能使用此功能")
                                .positiveColor(Color.parseColor("#1E85EC"))
                                .positiveText("马上绑定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The bind button hands a fixed code to the other
                                        // dispatcher's go(), not to JMCPage.go, so the routing
                                        // happens there.
                                        YonYou.go(mcontext, 10011002);
                                    }
                                })
                                .negativeColorRes(R.color.tima_bindnumber_textcolor2)
                                .negativeText("暂不绑定")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Declining only closes the dialog and leaves the user on
                                        // the current screen.
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // 如果有绑定车辆 跳转到车辆保养专区界面
                        UserCarDataBean carDataBean = new UserCarDataBean(data);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("carDataBean", carDataBean);
                        mcontext.startActivity(new Intent(mcontext, WindowMaintenanceViewActivity.class)
                                .putExtras(bundle));
                    }
                }
            });
        }
    }
}
