/*
 * Binds one message-center row with a read-state marker, an optional selection box for edit mode,
 * a title and the push time formatted by SuperDateUtil. For plain-text messages it also shows the
 * content.
 */
package com.velranor.apppro.window.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperDateUtil;

import java.util.List;

public class MessageCenter2Adapter extends BaseQuickAdapter<MessageCenter2Bean.DataBean, BaseViewHolder> {

    private static final String TAG = "MessageCenterAdapter";

    public MessageCenter2Adapter(@Nullable List<MessageCenter2Bean.DataBean> data) {
        super(R.layout.tima_message_center2_recyc_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageCenter2Bean.DataBean item) {
        // setGone with true shows the marker view, so it is visible for messages whose hasRead is
        // true and removed from the layout otherwise.
        if (item.isHasRead()) {
            helper.setGone(R.id.tima_message_center_item_isread, true);
        } else
            helper.setGone(R.id.tima_message_center_item_isread, false);

        // An isEdit of 0 hides the selection icon, 1 shows an empty box and 2 a selected box; any
        // other value leaves the icon as the recycled row had it.
        int isEdit = item.getIsEdit();
        if (isEdit == 0) {
            helper.setGone(R.id.tima_message_center_item_icon, false);
        } else if (isEdit == 1) {
            helper.setGone(R.id.tima_message_center_item_icon, true);
            helper.setImageResource(R.id.tima_message_center_item_icon, R.drawable.timanet_super_message_edit_select_box);

        } else if (isEdit == 2) {
            helper.setGone(R.id.tima_message_center_item_icon, true);
            helper.setImageResource(R.id.tima_message_center_item_icon, R.drawable.timanet_super_message_edit_selected);

        }
        String title = item.getMsgTitle();
        // A null or empty title falls back to the message type, so the heading line is not blank
        // when the title is missing.
        if (TextUtils.isEmpty(title)) {
            title = item.getMsgType();
        }
        helper.setText(R.id.tima_message_center_item_type, title);
        helper.setText(R.id.tima_message_center_item_time, SuperDateUtil.getMessageCenterDate(item.getPushTime()));
        // Plain-text content is shown; HTML content (shown by the detail page) is cleared, so the list
        // shows no raw tags and a recycled row shows no old content.
        helper.setText(R.id.tima_message_center_item_content, SuperControllerUtils.isHtmlContent(item.getMsgContent()) ? "" : item.getMsgContent());
    }


}
