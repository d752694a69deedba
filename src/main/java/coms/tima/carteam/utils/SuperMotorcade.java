/*
 * A singleton that holds the message types the car-team module claims. messageInterception hands
 * them out only while a user is logged in, as a fresh array copy on each call, and returns null
 * otherwise.
 */
package coms.tima.carteam.utils;

import android.content.Context;

import com.velranor.apppro.window.utils.SuperManage;

/**
 * 车队模块：请求服务器的小工具，以及消息中心交给车队处理的消息类型
 */
public class SuperMotorcade {

    /** 车队消息类型：车辆绑定、管家绑定 */
    private static final String[] MOTORCADE_CODES = {"CARTEAM_VEHICLE_BIND", "CARTEAM_UNIT_BIND"};
    private static final SuperMotorcade INSTANCE = new SuperMotorcade();

    public static SuperMotorcade getInstance() {
        return INSTANCE;
    }

    /** 已登录用户的车队消息类型；未登录时为空 */
    public String[] messageInterception(Context context) {
        return SuperManage.mainMethodInstance().isLogin(context) ? MOTORCADE_CODES.clone() : null;
    }
}
