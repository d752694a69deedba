/*
 * Classifies message-center entries by comparing their msgType string against fixed type codes.
 * Each check calls equals on the constant, so a null msgType gives false instead of throwing,
 * though data itself must not be null.
 */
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
    /** 调查问卷消息：bizCode 为问卷编号 qneId */
    public static final String TYPE_QUESTIONNAIRE = "11";
    /** 维修结算单消息：bizCode 为工单号 roNo */
    public static final String TYPE_REPAIR_BILL = "15";

    /** 预约维修（保养）消息：详情页可立即预约 */
    public static boolean isBookingRepair(MessageCenter2Bean.DataBean data) {
        // Despite the method name, this matches the repair type code, "5".
        return TYPE_REPAIR.equals(data.getMsgType());
    }

    public static boolean isQuestionnaire(MessageCenter2Bean.DataBean data) {
        // When this is true, bizCode holds the questionnaire id, as noted on the constant.
        return TYPE_QUESTIONNAIRE.equals(data.getMsgType());
    }

    public static boolean isRepairBill(MessageCenter2Bean.DataBean data) {
        // When this is true, bizCode holds the repair order number.
        return TYPE_REPAIR_BILL.equals(data.getMsgType());
    }

    public static boolean isFeedback(MessageCenter2Bean.DataBean data) {
        return TYPE_FEEDBACK.equals(data.getMsgType());
    }
}
