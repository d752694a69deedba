/*
 * Maps string codes to Android resource ids for home-screen icons, message-center entries and a
 * vehicle picture, and renders a Drawable into a Bitmap. The two icon lookups parse the code to an
 * int and switch on it. They return 0 for any code that is unlisted or cannot be parsed, so
 * callers can test for that value. The picture lookup compares the series code against a chain of
 * exact string matches and falls back to a default drawable. All methods are static and keep no
 * state.
 */
package com.velranor.apppro.window.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.velranor.apppro.window.R;

/**
 * 获取主页首选的图标
 *
 */
public class SuperImageIdUtil {


    /**
     * 获取首页APP管家图标
     *
     * @param icoCode
     * @return
     */
    public static int getAppManageIdbyIconCode(String icoCode) {
        // 0 is never a valid Android resource id, so it marks "no icon".
        int id = 0;
        try {
            // Integer.parseInt accepts an optional sign and leading zeros, so "0208" and "+208"
            // both reach case 208. " 208", "208a", "" and null throw NumberFormatException and end
            // in the catch below, with id still 0.
            int iconCode = Integer.parseInt(icoCode);
            // There is no default branch, so a well-formed code that is not listed, such as "999",
            // also returns 0.
            switch (iconCode) {
                //车情报告
                case 208:
                    // Cases are not in numeric order; each one ends in break, so the order has no
                    // effect and each code matches exactly one branch.
                    id = R.drawable.timanet_super_car_error_forcast;
                    break;
                //车况检测
                case 207:
                    id = R.drawable.timanet_super_car_remote_checking;
                    break;
                //车况自检
                case 204:
                    id = R.drawable.timanet_super_car_self_checking;
                    break;
                //车况预检
                case 205:
                    id = R.drawable.timanet_super_car_pre_checking;
                    break;
                //智能行车
                case 206:
                    id = R.drawable.timanet_super_car_smart_care;
                    break;
                //OTA安全升级
                case 210:
                    id = R.drawable.timanet_super_car_ota;
                    break;
                //不能检测到OBD
                case 209:
                    id = R.drawable.timanet_super_car_error_alarm;
                    break;
                //车辆查找
                case 203:
                    id = R.drawable.timanet_super_car_vehicle_search_icon;
                    break;
                //DAS 记录
                case 102:
                    id = R.drawable.timanet_super_car_bound_icon;
                    break;
                //定位
                case 101:
                    id =  R.drawable.timanet_super_car_position_icon;
                    break;
                //诊断
                case 201:
                    id = R.drawable.timanet_super_car_diagnose_icon;
                    break;
                    //行车分析
                case 202:
                    id = R.drawable.timanet_super_car_drive_analyze_icon;
                    break;

                //预约项目
                case 301:
                    id = R.drawable.timanet_super_maintain_order_icon;
                    break;
                //保养记录
                case 302:
                    id = R.drawable.timanet_super_maintain_record_icon;
                    break;
                //道路救援
                case 303:
                    id = R.drawable.timanet_super_maintain_rescue_icon;
                    break;
                //违章查询
                case 304:
                    id = R.drawable.timanet_super_maintain_traffic_icon;
                    break;
                //汽车状态
                case 305:
                    id = R.drawable.timanet_super_maintain_state_icon;
                    break;
                //汽车维修
                case 306:
                    id = R.drawable.timanet_super_maintain_car_icon;
                    break;

                //ssp商城
                case 402:
                    id = R.drawable.timanet_super_maintain_ssp_icon;
                    break;
                //车辆故障
                case 403:
                    id = R.drawable.timanet_super_maintain_count_icon;
                    break;
                //基础灯光
                case 404:
                    id = R.drawable.timanet_super_maintain_lights_icon;
                    break;
                //车险
                case 405:
                    id = R.drawable.timanet_super_maintain_insurance_icon;
                    break;

                //扫一扫二维码
                case 406:
                    id = R.drawable.timanet_super_maintain_qe_code;
                    break;
                    //天玑码服务各阶段
                case 407:
                    id = R.drawable.timanetworks_car_code;
                    break;
                    //数字维修
                case 307:
                    id = R.drawable.tima_home_weixiu_chakan_btn;
                    break;
                    //天玑.维修服务
                case 308:
                    id = R.drawable.timanet_super_maintain_car_price;
                    break;
                    //服务套餐包
                case 408:
                    id = R.drawable.timanet_super_maintain_service_pkg;
                    break;
                //配件价格
                case 401:
                    id = R.drawable.timanet_super_maintain_part_icon;
                    break;
                //天玑后备箱
                case 409:
                    id = R.drawable.timanet_super_maintain_backup_car;
                    break;
                //4S店
                case 501:
                    id = R.drawable.timanet_super_maintain_shop_icon;
                    break;
                //停车场
                case 502:
                    id = R.drawable.timanet_super_maintain_park_icon;
                    break;
                //加油站
                case 503:
                    id = R.drawable.timanet_super_maintain_gas_icon;
                    break;
                //天气
                case 504:
                    id = R.drawable.timanet_super_trip_weather_icon;
                    break;

                //货源发布
                case 505:
                    id = R.drawable.timanet_super_car_goods_source;
                    break;
                //车队管理
                case 506:
                    id = R.drawable.timanet_super_maintain_car_team;
                    break;
                //扫一扫兽群
                case 601:
                    id = R.drawable.timanet_super_zoology_team_icon;
                    break;

                //feed back 有关车的界面
                case 103:
                    id = R.drawable.tima_home_hot_dot_btn;
                    break;
                //新增
                case 1:
                    // Code 1 maps to a mipmap rather than a drawable; both are plain int ids in R,
                    // so callers use them the same way.
                    id = R.mipmap.icon_more;
                    break;
            }
        } catch (Exception e) {

        }
        // The empty catch makes every parse failure silent, and id is still 0 here.
        return id;
    }


    /**
     * 消息中心列表
     *
     * @param infoType  消息的类型
     * @return
     */
    public static int getMessageCenterIconId(String infoType) {
        // Same contract as getAppManageIdbyIconCode: 0 when nothing matches.
        int res = 0;
        try{
            // For example, "6" becomes 6 and selects the drawable under case 6, while "abc" throws
            // and leaves res at 0.
            int type = Integer.parseInt(infoType);
            // The listed codes are 1 to 17 and 99; anything else, such as 0 or 18, returns 0.
            switch (type) {
//                        活动提醒
                case 3:
                    res = R.mipmap.icon_activity;
                    break;
//                        系统信息
                case 2:
                    res = R.mipmap.icon_system;
                    break;
//                        事件提醒
                case 1:
                    res = R.mipmap.icon_event;
                    break;
//                        时间提醒
                case 4:
                    res = R.mipmap.icon_time;
                    break;
//                        维修
                case 5:
                    res = R.mipmap.icon_repair2;
                    break;
//                        车况
                case 6:
                    // Case 6 is the only entry here taken from drawable; all the others come from
                    // mipmap.
                    res = R.drawable.timanet_message_car_icon;
                    break;
//                        反馈
                case 7:
                    res = R.mipmap.icon_feedback;
                    break;
                case 8:
                    res = R.mipmap.alarm;
                    break;
//                        提醒
                case 9:
                    res = R.mipmap.icon_alarm2;
                    break;
//                        群消息
                case 10:
                    res = R.mipmap.icon_team;
                    break;
//                        调查
                case 11:
                    res = R.mipmap.icon_survey;
                    break;
//                        电量
                case 12:
                    res = R.mipmap.icon_lowpower;
                    break;
                case 13:
                    res = R.mipmap.icon_alarm3;
                    break;
                case 14:
                    res = R.mipmap.icon_question;
                    break;

                case 15:
                    res = R.mipmap.icon_remind;
                    break;

                case 16:
                    res = R.mipmap.icon_zan2;
                    break;
                case 17:
                    res = R.mipmap.icon_yujing;
                    break;
                case 99:
                    res = R.mipmap.icon_other;
                    break;
            }
        }catch(Exception ex){

        }
    return res;
    }

    /**
     * Unlike the icon lookups, this never returns 0: id starts at the default picture and stays
     * there when no branch matches.
     */
    public static  int getHomeCarPic(String seriesCode){
        int id = R.drawable.tima_home_car_s350;
        // Each comparison puts the literal first, so a null seriesCode matches nothing and yields
        // the default instead of throwing.
        if("N520EV".equals(seriesCode)){
            id = R.drawable.tima_home_car_520bev;
        }else if("N352".equals(seriesCode)){
            id = R.drawable.tima_home_car_s350;
        }else if("S350".equals(seriesCode)){
            id = R.drawable.tima_home_car_s350;
        }else if("N356KS".equals(seriesCode)){
            id = R.drawable.tima_home_car_n356ks;
        }else if("330PHEV".equals(seriesCode)){
            id = R.drawable.tima_home_car_330phev;
        }else if("310MCA".equals(seriesCode)){
            id = R.drawable.tima_home_car_tiger;
        }else if("N331".equals(seriesCode)){
            id = R.drawable.tima_home_car_330phev;
        }else if("N352_PK".equals(seriesCode)){
            id = R.drawable.tima_home_car_352pxmac;
        }else if("N352_PK_CLASSIC".equals(seriesCode)){
            id = R.drawable.tima_home_car_tiger;
        }else if("N600".equals(seriesCode)){
            id = R.drawable.tima_home_car_n600;
        }else if("N800BEV".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800bev;
        }else if("N725".equals(seriesCode)){
            // "N725", "N806_2", "N800HP", "N800HP3_2" and "N800HP3_2YN" all resolve to the n800hp
            // picture.
            id = R.drawable.tima_home_car_n800hp;
        }else if("N806_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800hp;
        }else if("N800HP".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800hp;
        }else if("JH476".equals(seriesCode) || "JH476_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_jh476;
        }else if("L500EV".equals(seriesCode)){
            id = R.drawable.tima_home_car_l500ev;
        }else if("L500EVICA".equals(seriesCode)){
            id = R.drawable.tima_home_car_l500ev;
        }else if("JX493".equals(seriesCode)){
            id = R.drawable.yx493;
        }else if("N620YN".equals(seriesCode)){
            id = R.drawable.n620yn;
        }else if("T500EV".equals(seriesCode)){
            id = R.drawable.tima_home_car_t500ev;
        }else if("N356_VI_PK_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_n356_vi_pk_2;
        }else if("N356_VI_SUV_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_n356_vi_suv_2;
        }else if("N526_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_526;
        }else if("JH625".equals(seriesCode) || "JH625PH1.5".equals(seriesCode) || "JH625P1.5_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_jh625;
        }else if("N356_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_356_2classic;
        }else if("N356_VALUE_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_356_valeu2;
        }else if("N800HP3_2".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800hp;
        }else if("H803NG".equals(seriesCode)){
            id = R.drawable.tima_home_car_h803ng;
        }else if("N800HP3_2YN".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800hp;
        }else if("N800HPBEV".equals(seriesCode)){
            id = R.drawable.tima_home_car_n800hpbev;
        }else if("N801EV".equals(seriesCode)){
            id = R.drawable.tima_home_car_n801ev;
        }else if("H501N".equals(seriesCode)){
            id = R.drawable.tima_home_car_h501n;
        }else if("H802".equals(seriesCode)){
            id = R.drawable.tima_home_car_h802;
        }else if("JX493".equals(seriesCode)){
            id = R.drawable.yx493;
        }else if("N620YN".equals(seriesCode)){
            id = R.drawable.n620yn;
        }else if("V348MCA2".equals(seriesCode)){
            id = R.drawable.v348mca2;
        }
        // The chain stops at its first match, so a new code can go in any position as long as no
        // earlier branch already tests it.
        return id;
    }

    /**
     * 将获取的drawable变成bitmap
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no intrinsic size,
        // such as a plain color, and Bitmap.createBitmap throws IllegalArgumentException when a
        // width or height is not above 0. Callers must therefore pass a drawable that has a size.
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Any drawable that is not fully opaque gets ARGB_8888 at 4 bytes per pixel to keep its
        // alpha; opaque ones use RGB_565 at 2 bytes, so a 100 x 100 icon takes 20000 bytes instead
        // of 40000.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         	// 建立对应 bitmap 的画布
        // A drawable paints only within its bounds, so without this call draw could paint nothing.
        // It also leaves the drawable's bounds changed for any other user of the same instance.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      			// 把 drawable 内容画到画布中
        // The caller owns the new bitmap, which holds a snapshot; later changes to the drawable do
        // not reach it.
        return bitmap;
    }

}
