package com.velranor.apppro.window.utils;

import com.velranor.apppro.window.beans.MessageCenter2Bean;

/**
 * 消息类型判断
 */
public class MsgUtils {

    /** 反馈消息 */
    public static final String TYPE_FEEDBACK = "7";
    /** 维修消息 */
    public static final String TYPE_REPAIR = "5";

    /** 预约维修（保养）消息：详情页可立即预约 */
    public static boolean isBookingRepair(MessageCenter2Bean.DataBean data) {
        return TYPE_REPAIR.equals(data.getMsgType());
    }

    public static boolean isFeedback(MessageCenter2Bean.DataBean data) {
        return TYPE_FEEDBACK.equals(data.getMsgType());
    }
}
