/*
 * Shows one message that the caller passed in. initView inflates the detail layout with no parent,
 * and initData reads the serialized SelectBasicMessage from the launching Intent and copies its
 * title, creation time and content into three text views.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 消息详情：消息列表传入的 "MessageItem"
 */
public class MessageDetailActivity extends WEActivity {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_message_detail, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The launching Intent must carry a SelectBasicMessage under "MessageItem". Without it,
        // getSerializableExtra returns null and the first getTitle call throws a
        // NullPointerException. A different Serializable type there fails the cast instead.
        SelectBasicMessage message = (SelectBasicMessage) getIntent().getSerializableExtra("MessageItem");
        ((TextView) findViewById(R.id.tv_msg_detail_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_msg_detail_time)).setText(message.getCreateTime());
        ((TextView) findViewById(R.id.tv_msg_detail_content)).setText(message.getContent());
    }
}
