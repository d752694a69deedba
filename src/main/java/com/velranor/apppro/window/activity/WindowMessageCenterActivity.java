/*
 * Shows message categories from the server, each with an icon, a title and an unread count, and
 * opens WindowMessageCenter2Activity for the tapped category. The category list is requested again
 * on every onResume, so the counts update after the user returns from a list. A separate
 * car-message button first fetches the user's vehicles. It opens the vehicle message center only
 * when at least one vehicle exists.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.MessageTypeBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supermodel.WindowMessageCenterModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.SuperImageIdUtil;
import com.velranor.apppro.window.utils.VechilesManager;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.util.SuperInvoke;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息中心：有消息的类型（图标、名称、未读数），点一类打开它的列表
 */
public class WindowMessageCenterActivity extends BaseActivity {

    /**
     * Starts empty and is refilled only by the onResume response through setNewData, which
     * replaces the list rather than appending to it.
     */
    private BaseQuickAdapter<MessageTypeBean.DataBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tima_message_center;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("消息中心");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 车辆消息：先取用户的车辆，打开当前车辆的消息
        findViewById(R.id.tima_message_center_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vehicles are fetched again on every tap; nothing is cached here.
                VechilesManager.getInstance().getUserVehicles(new VechilesManager.NavinfoCallback<List<VehicleInfo>>() {
                    @Override
                    public void onSucceed(List<VehicleInfo> response) {
                        // An empty list shows a not-bound hint. Any non-empty list opens the
                        // message center without saying which vehicle.
                        if (response.isEmpty()) {
                            Toast.makeText(WindowMessageCenterActivity.this, "您还没有绑定车辆", Toast.LENGTH_SHORT).show();
                        } else {
                            SuperInvoke.getInstance().goMessageCenterActivity(WindowMessageCenterActivity.this);
                        }
                    }

                    @Override
                    public void onFailed(List<VehicleInfo> response, String msg) {
                        Toast.makeText(WindowMessageCenterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        RecyclerView recycler = findViewById(R.id.tima_message_center_types);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MessageTypeBean.DataBean, BaseViewHolder>(R.layout.tima_message_center_type_item,
                new ArrayList<MessageTypeBean.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, MessageTypeBean.DataBean item) {
                // The icon resource is chosen from the category's infoType through
                // SuperImageIdUtil.
                helper.setImageResource(R.id.tima_message_type_icon, SuperImageIdUtil.getMessageCenterIconId(item.getInfoType()));
                helper.setText(R.id.tima_message_type_title, item.getInfoTitle());
                // A count of zero or below leaves the badge empty instead of showing "0"; 3 shows
                // "3".
                helper.setText(R.id.tima_message_type_unread, item.getUnreadCount() > 0 ? String.valueOf(item.getUnreadCount()) : "");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads from the adapter field rather than the a parameter; here both refer to the
                // same adapter.
                MessageTypeBean.DataBean item = adapter.getItem(position);
                // The list screen receives the category through the infoType and infoTitle extras.
                startActivity(new Intent(WindowMessageCenterActivity.this, WindowMessageCenter2Activity.class)
                        .putExtra("infoType", item.getInfoType()).putExtra("infoTitle", item.getInfoTitle()));
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on each resume with no loading indicator and no extra request parameters.
        new WindowMessageCenterModelImpl().getMessageTypes(new OnDataListener() {
            @Override
            public void successData(String success) {
                MessageTypeBean bean = new Gson().fromJson(success, MessageTypeBean.class);
                // On success the server's list replaces the adapter data. Otherwise the server's
                // errmsg is shown as a toast.
                if (bean.isSuccess()) {
                    adapter.setNewData(bean.getData());
                } else {
                    Toast.makeText(WindowMessageCenterActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failData(String fail) {
                // A failed request only goes to ExceptionHandler, and the list keeps whatever it
                // showed before.
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }
}
