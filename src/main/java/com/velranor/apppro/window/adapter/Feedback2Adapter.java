/*
 * Adapter for the user's feedback history. Each row shows the advice type, its content, a
 * formatted creation time and the reply state.
 */
package com.velranor.apppro.window.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.Feedback2Bean;
import com.velranor.apppro.window.utils.SuperDateUtil;

import java.util.ArrayList;

/**
 * 我的反馈：类型、内容、时间、是否已回复
 */
public class Feedback2Adapter extends BaseQuickAdapter<Feedback2Bean.DataBean, BaseViewHolder> {

    public Feedback2Adapter() {
        super(R.layout.tima_feedback2_item, new ArrayList<Feedback2Bean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Feedback2Bean.DataBean item) {
        helper.setText(R.id.tima_feedback2_item_type, item.getAdviceType());
        helper.setText(R.id.tima_feedback2_item_content, item.getAdviceContent());
        // The raw createTime is converted to display text by SuperDateUtil.getMessageCenterDate.
        helper.setText(R.id.tima_feedback2_item_time, SuperDateUtil.getMessageCenterDate(item.getCreateTime()));
        // Shows "已回复" when a reply exists, otherwise "待回复".
        helper.setText(R.id.tima_feedback2_item_reply, item.isHasReply() ? "已回复" : "待回复");
    }
}
