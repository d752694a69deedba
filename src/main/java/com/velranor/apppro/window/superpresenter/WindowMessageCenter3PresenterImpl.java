/*
 * Shows one message passed in from the list. getMessageData fills in the title, time and body and
 * keeps the bean, which onClick needs later for the detail button. Feedback, booking-repair,
 * questionnaire and repair-bill messages, as MsgUtils classifies them, show plain text and a
 * detail button. That button opens the matching page using the message's bizCode. Every other
 * message has its content shown in a web view, with the button hidden.
 */
package com.velranor.apppro.window.superpresenter;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.supercontract.WindowMessageCenter3Contract;
import com.velranor.apppro.window.utils.MsgUtils;

import java.util.HashMap;

/**
 * 消息详情：反馈、预约维修、问卷、维修结算单消息显示文字和详情按钮（打开反馈详情 / 预约页面 / 问卷 / 结算单），
 * 其他消息用网页显示
 */
public class WindowMessageCenter3PresenterImpl implements WindowMessageCenter3Contract.Presenter {

    private final WindowMessageCenter3Contract.View view;
    /**
     * Null until getMessageData runs, so the detail branch in onClick does nothing before that.
     */
    private MessageCenter2Bean.DataBean data;

    public WindowMessageCenter3PresenterImpl(WindowMessageCenter3Contract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void getMessageData(MessageCenter2Bean.DataBean data) {
        this.data = data;
        view.setTitle(data.getMsgTitle());
        view.setTime(data.getPushTime());
        if (MsgUtils.isFeedback(data) || MsgUtils.isBookingRepair(data) || MsgUtils.isQuestionnaire(data)
                || MsgUtils.isRepairBill(data)) {
            view.detailBtn(true);
            view.setConten(data.getMsgContent());
        } else {
            view.detailBtn(false);
            view.setWebView(data.getMsgContent());
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_message_center3_detail && data != null) {
            if (MsgUtils.isFeedback(data)) {
                view.gotoFeed3(data.getBizCode());
            } else if (MsgUtils.isBookingRepair(data)) {
                view.gotoYouYou(data.getBizCode());
            } else if (MsgUtils.isQuestionnaire(data)) {
                // The questionnaire passes null first and bizCode second. The repair bill passes
                // bizCode first, plus a map holding the same code under roNo.
                view.gotoYonYou(null, data.getBizCode());
            } else if (MsgUtils.isRepairBill(data)) {
                HashMap<String, String> messageData = new HashMap<>();
                messageData.put("roNo", data.getBizCode());
                view.gotoYonYou(data.getBizCode(), messageData);
            }
        }
    }
}
