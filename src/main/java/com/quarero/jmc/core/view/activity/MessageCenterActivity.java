/*
 * Shows a paged, filterable message list with pull-to-refresh, load-more on scroll and a
 * multi-select delete mode. A title dropdown sets msgType. onRefresh resets the page counter,
 * clears the list and asks the presenter for page 1, and onLoadMore asks for the next page. The
 * presenter answers through updateRecyclerView, which appends rows. Selection is kept twice, as
 * isSelected flags on selectBasicMessages and as adapter positions in positionSet;
 * deleteMultiMessage turns those positions into ids and removeMsgItems drops the rows. Opening or
 * deleting an unread message sets needPost, and onDestroy then posts the unread-count event once.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMessageCenterComponent;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;
import com.quarero.jmc.core.module.MessageCenterModule;
import com.quarero.jmc.core.presenter.MessageCenterPresenter;
import com.quarero.jmc.core.view.adapter.RecyclerMessageAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.swipetoloadlayout.OnLoadMoreListener;
import com.quarero.jmc.core.widget.swipetoloadlayout.OnRefreshListener;
import com.quarero.jmc.core.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's contract view and as the listener for the swipe layout, the popup
 * filter rows and the adapter's row click, long-click and select callbacks.
 */
public class MessageCenterActivity extends WEActivity<MessageCenterPresenter> implements OnRefreshListener, MessageCenterContract.View, View.OnClickListener, OnLoadMoreListener, RecyclerMessageAdapter.OnItemClickListener, RecyclerMessageAdapter.OnItemLongClickListener, RecyclerMessageAdapter.OnItemSelectListener {
    @BindView(com.velranor.app.R.id.tima_ids_springboard_shake_zone_id)
    RecyclerView mRecyclerView;
    @BindView(com.velranor.app.R.id.tv_info_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(com.quarero.jmc.core.R.id.buttonLayout)
    RelativeLayout rlTitleLayout;
    @BindView(com.quarero.jmc.core.R.id.tv_title_title)
    TextView tvTitle;
    @BindView(com.quarero.jmc.core.R.id.iv_tag)
    ImageView ivTag;
    // 标题编辑按钮
    @BindView(com.quarero.jmc.core.R.id.tv_title_edit)
    TextView tvTitleEdit;
    // 标题取消按钮
    @BindView(com.quarero.jmc.core.R.id.tv_title_cancel)
    TextView tvTitleCancel;
    // 返回按钮
    @BindView(com.velranor.app.R.id.iv_title_back)
    ImageView ivBack;
    // 编辑操作
    @BindView(R.id.txt_name)
    LinearLayout llMsgMenu;
    @BindView(R.id.btn_msg_delete)
    Button btnMsgDelete;
    /**
     * Filter dropdown built in initData and shown under rlTitleLayout; its rows call onClick
     * below.
     */
    private PopupWindow popupWindow;

    private static final String MSG_TYPE_ALL = "";
    private static final String MSG_TYPE_ALARM = "VEHICLE-ALARM";
    private static final String MSG_TYPE_FLOW_ALARM = "DATAUSAGE-ALARM";
    private static final String MSG_TYPE_CHARGING = "CHARGING";
    private static final String MSG_TYPE_EFENCE = "FENCE";

    private RecyclerMessageAdapter mRecyclerMessageAdapter;
    /**
     * Adapter positions of the checked rows, not message ids; onRefresh, setMode and
     * removeMsgItems clear it because positions go stale once the list changes.
     */
    private HashSet<Integer> positionSet = new HashSet<>();
    private List<SelectBasicMessage> selectBasicMessages;
    /**
     * One-based page number sent to the presenter; onRefresh resets it to 1 and onLoadMore
     * increments it before each request.
     */
    private long pageindex = 1;
    /**
     * Current filter passed with every page request; onClick replaces it when a dropdown row is
     * picked.
     */
    private String msgType = MSG_TYPE_ALL;
    /**
     * True while the dropdown arrow shows the up icon; the popup's dismiss listener and each
     * filter row set it back to false with the down icon.
     */
    private boolean tag = false;
    private EventBusTag eventBusTag = new EventBusTag("MESSAGE_UNREAD_COUNT");
    /**
     * Set when an unread message is opened or a deletion includes an unread one, so onDestroy
     * knows to post the unread-count event.
     */
    private boolean needPost = false;
    // 是否处于编辑模式
    public static boolean isEditMode = false;

    @OnClick({com.quarero.jmc.core.R.id.iv_title_back, com.quarero.jmc.core.R.id.tv_title_title, com.quarero.jmc.core.R.id.iv_tag, com.quarero.jmc.core.R.id.btn_msg_delete, com.quarero.jmc.core.R.id.btn_msg_select_all, com.quarero.jmc.core.R.id.tv_title_cancel, com.quarero.jmc.core.R.id.tv_title_edit})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == com.quarero.jmc.core.R.id.iv_title_back) {
            killMyself();
        } else if (id == com.quarero.jmc.core.R.id.tv_title_title || id == com.quarero.jmc.core.R.id.iv_tag) {
            // The up arrow is set only on the first open; the popup is shown on every click.
            if (!tag) {
                tag = true;
                ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_up);
            }
            popupWindow.showAsDropDown(rlTitleLayout);
        } else if (id == com.quarero.jmc.core.R.id.btn_msg_delete) {
            // Mock logins get a notice and never reach the confirm dialog, so no delete request is
            // sent for them.
            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                toastShort(com.quarero.jmc.core.R.string.str_mock_owner_message);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除消息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteMultiMessage();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
            }
        } else if (id == com.quarero.jmc.core.R.id.btn_msg_select_all) {
            // Select-all flags every loaded message and then refreshes the adapter so the
            // checkboxes redraw.
            for (SelectBasicMessage selectBasicMessage : selectBasicMessages) {
                selectBasicMessage.isSelected = true;
            }
            mRecyclerMessageAdapter.notifyDataSetChanged();
            positionSet.clear();
            // positionSet is rebuilt as every index from 0 to the count minus one, e.g. 3 rows
            // give {0, 1, 2}, so deleteMultiMessage covers each loaded row.
            for (int i = 0; i < mRecyclerMessageAdapter.getItemCount(); i++) {
                positionSet.add(i);
            }
        } else if (id == com.quarero.jmc.core.R.id.tv_title_cancel) {
            isEditMode = false;
            setMode();
        } else if (id == com.quarero.jmc.core.R.id.tv_title_edit) {
            // setMode swaps this button's text between the edit and the edit-all strings, so the
            // shown text decides whether the tap enters edit mode or selects all.
            String editMode = tvTitleEdit.getText().toString();
            if (getString(com.quarero.jmc.core.R.string.str_tima_message_edit).toString().equals(editMode)) {
                isEditMode = true;
                setMode();
            } else {
                for (SelectBasicMessage selectBasicMessage : selectBasicMessages) {
                    selectBasicMessage.isSelected = true;
                }
                mRecyclerMessageAdapter.notifyDataSetChanged();
                positionSet.clear();
                for (int i = 0; i < mRecyclerMessageAdapter.getItemCount(); i++) {
                    positionSet.add(i);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.quarero.jmc.core.R.id.tv_msg_type_all) {
            tag = false;
            ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            tvTitle.setText("全部消息");
            popupWindow.dismiss();
            // msgType is changed before the refresh is started, so the next page request uses the
            // new filter.
            msgType = MSG_TYPE_ALL;
            // setRefreshing runs through post, on a later pass of the UI message queue after the
            // popup dismissal has been handled.
            mSwipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        } else if (id == com.quarero.jmc.core.R.id.tv_msg_type_efence) {
            tag = false;
            ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            tvTitle.setText("电子围栏告警");
            popupWindow.dismiss();
            msgType = MSG_TYPE_EFENCE;
            mSwipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        } else if (id == com.quarero.jmc.core.R.id.tv_msg_type_alarm) {
            tag = false;
            ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            tvTitle.setText("车辆异常告警");
            popupWindow.dismiss();
            msgType = MSG_TYPE_ALARM;
            mSwipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        } else if (id == com.quarero.jmc.core.R.id.tv_msg_type_electric) {
            tag = false;
            ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            tvTitle.setText("电量过低告警");
            popupWindow.dismiss();
            msgType = MSG_TYPE_CHARGING;
            mSwipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        } else if (id == com.quarero.jmc.core.R.id.tv_msg_type_flow) {
            tag = false;
            ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            tvTitle.setText("流量告警");
            popupWindow.dismiss();
            msgType = MSG_TYPE_FLOW_ALARM;
            mSwipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }

    private void deleteMultiMessage() {
        // With nothing checked, a notice is shown and no request is made.
        if (positionSet.size() == 0) {
            UiUtils.makeText("未选择任何消息");
            return;
        }
        // Positions are mapped to server ids; the HashSet collapses any duplicate id.
        HashSet<Long> msgIds = new HashSet<Long>();
        for (Integer position : positionSet) {
            msgIds.add(selectBasicMessages.get(position).getId());
            // Deleting even one unread message changes the unread count, so the event is flagged
            // for onDestroy.
            if (!selectBasicMessages.get(position).isMessageStatus()) {
                needPost = true;
            }
        }
        mPresenter.deleteMultiMessage(msgIds);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with a module that holds this activity as the view and
        // injects mPresenter, which every later request uses.
        DaggerMessageCenterComponent
                .builder()
                .appComponent(appComponent)
                .messageCenterModule(new MessageCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the base class decides how the view is attached.
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_message_center, null, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        View title = LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_layout_msg_type, null);
        final TextView tvMsgTypeAll = (TextView) title.findViewById(com.quarero.jmc.core.R.id.tv_msg_type_all);
        final TextView tvMsgTypeEFence = (TextView) title.findViewById(com.quarero.jmc.core.R.id.tv_msg_type_efence);
        final TextView tvMsgTypeAlarm = (TextView) title.findViewById(com.quarero.jmc.core.R.id.tv_msg_type_alarm);
        final TextView tvMsgTypeElectric = (TextView) title.findViewById(com.quarero.jmc.core.R.id.tv_msg_type_electric);
        final TextView tvMsgTypeFlow = (TextView) title.findViewById(com.quarero.jmc.core.R.id.tv_msg_type_flow);
        tvMsgTypeAll.setOnClickListener(this);
        tvMsgTypeEFence.setOnClickListener(this);
        tvMsgTypeAlarm.setOnClickListener(this);
        tvMsgTypeElectric.setOnClickListener(this);
        tvMsgTypeFlow.setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so a tap outside the popup
        // dismisses it; the null bitmap draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Every dismissal, including an outside tap, resets the arrow, so tag stays in step with
        // what is on screen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tag = false;
                ivTag.setImageResource(com.quarero.jmc.core.R.mipmap.home_icon_down);
            }
        });
        selectBasicMessages = new ArrayList<>();
        // The adapter receives selectBasicMessages; later appends and clears go through that field
        // and are followed by notifyDataSetChanged.
        mRecyclerMessageAdapter = new RecyclerMessageAdapter(selectBasicMessages);
        mRecyclerMessageAdapter.setOnItemClickListener(this);
        mRecyclerMessageAdapter.setOnItemLongClickListener(this);
        mRecyclerMessageAdapter.setOnItemSelectListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRecyclerMessageAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 tests for downward scrolling; once the list is idle at its bottom,
                // load-more is started.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // Posting delays the first refresh until the layout has been attached and measured.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isEditMode is static and shared by every instance, so it is reset here or the next
        // instance would open in edit mode.
        isEditMode = false;
        // The event is posted at most once, on teardown, however many messages changed.
        if (needPost) {
            EventBus.getDefault().post(eventBusTag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both spinners are stopped on pause so neither is left running when the activity comes
        // back.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only the refresh spinner is stopped; stopLoadMore handles the load-more indicator
        // separately.
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setItemRead(View view, int position) {
        // Receives the row view and position that onItemClick passed to the presenter, swaps that
        // row's icon to the read one and marks the model read so a second tap sends no request.
        ImageView iconImageView = (ImageView) view.findViewById(com.quarero.jmc.core.R.id.iv_msg_item_icon);
        iconImageView.setImageResource(com.quarero.jmc.core.R.mipmap.icon_msg_read);
        selectBasicMessages.get(position).setMessageStatus(true);// 设置消息已读状态
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    /**
     * 销毁当前Activity
     */
    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void updateRecyclerView(List<MessageListResponse.BasicMessage> basicMessages) {
        // Rows are wrapped as SelectBasicMessage and appended to what is already loaded; a null or
        // empty page only shows the all-loaded notice.
        if (basicMessages != null && basicMessages.size() > 0) {
            List<SelectBasicMessage> list = new ArrayList<>();
            for (MessageListResponse.BasicMessage basicMessage : basicMessages) {
                list.add(new SelectBasicMessage(basicMessage));
            }
            selectBasicMessages.addAll(list);
            mRecyclerMessageAdapter.notifyDataSetChanged();
        } else {
            showMessage("已加载全部消息");
        }
    }

    @Override
    public void removeMsgItem(int position) {
        mRecyclerMessageAdapter.removeItem(position);
    }

    @Override
    public void removeMsgItems() {
        // Positions are sorted and removed from the highest down, so removing one row never shifts
        // a row not yet removed; with {1, 3}, 3 goes first, whereas removing 1 first would move
        // the old row 3 to index 2.
        Integer[] ps = positionSet.toArray(new Integer[0]);
        Arrays.sort(ps);
        for (int i = ps.length - 1; i >= 0; i--) {
            mRecyclerMessageAdapter.removeItem(ps[i]);
        }
        positionSet.clear();
        isEditMode = false;
        setMode();
        // 列表已清空时重新加载
        if (mRecyclerMessageAdapter.getItemCount() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 starts a new list, so the rows and the position set are cleared before the
        // request.
        pageindex = 1;
        selectBasicMessages.clear();
        mRecyclerMessageAdapter.notifyDataSetChanged();
        positionSet.clear();
        mPresenter.getMessageListByPage(msgType, pageindex);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request; the result is appended by updateRecyclerView.
        pageindex += 1;
        mPresenter.getMessageListByPage(msgType, pageindex);
    }

    @Override
    public void onItemClick(View view, int position) {
        // In edit mode a tap only flips the row's checkbox and opens nothing.
        if (isEditMode) {
            ((CheckBox) view.findViewById(com.quarero.jmc.core.R.id.cb_msg_item)).setChecked(!((CheckBox) view.findViewById(com.quarero.jmc.core.R.id.cb_msg_item)).isChecked());
        } else {
            SelectBasicMessage selectBasicMessage = mRecyclerMessageAdapter.getItem(position);
            // Only unread messages trigger a mark-read request and set needPost; read ones open
            // the detail straight away.
            if (!selectBasicMessage.isMessageStatus()) {
                mPresenter.setMessageStatus(view, position, selectBasicMessage.getId());
                needPost = true;
            }
            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The whole selected message is passed to MessageDetailActivity under the
            // "MessageItem" key.
            intent.putExtra("MessageItem", selectBasicMessage);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press enters edit mode and checks the pressed row in one step.
        isEditMode = true;
        setMode();
        ((CheckBox) view.findViewById(com.quarero.jmc.core.R.id.cb_msg_item)).setChecked(true);
    }

    @Override
    public void onItemSelect(boolean isChecked, int position) {
        if (isChecked) {
            // position is boxed to Integer, so remove works by value on the set rather than by
            // index.
            positionSet.add(position);
            selectBasicMessages.get(position).isSelected = true;
        } else {
            positionSet.remove(position);
            selectBasicMessages.get(position).isSelected = false;
        }
    }

    public void setMode() {
        // Edit mode shows cancel and the delete menu and hides back. Leaving it clears every
        // isSelected flag and positionSet. The adapter is refreshed in both cases so the
        // checkboxes follow.
        if (isEditMode == true) {
            tvTitleEdit.setText(com.quarero.jmc.core.R.string.str_tima_message_edit_all);
            tvTitleCancel.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            llMsgMenu.setVisibility(View.VISIBLE);
        } else {
            tvTitleEdit.setText(com.quarero.jmc.core.R.string.str_tima_message_edit);
            tvTitleCancel.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            llMsgMenu.setVisibility(View.GONE);
            for (SelectBasicMessage selectBasicMessage : selectBasicMessages) {
                selectBasicMessage.isSelected = false;
            }
            positionSet.clear();
        }
        mRecyclerMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in edit mode leaves edit mode and consumes the key; otherwise the default handling
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && isEditMode) {
            isEditMode = false;
            setMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
