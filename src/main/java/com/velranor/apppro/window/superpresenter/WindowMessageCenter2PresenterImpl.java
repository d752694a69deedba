/*
 * Lists the messages of one type, with paging and an edit mode. Each row bean holds an isEdit
 * state: 0 when not editing, 1 when editing but unselected, and 2 when selected. load, item clicks
 * and the bottom buttons all read or write this state, and selected() collects the rows at 2.
 * Outside edit mode a tap marks the message read on screen and on the server, then opens its URL
 * or the detail page. Every model call goes through the inner Listener, which checks the common
 * success flag before running the step for that call.
 */
package com.velranor.apppro.window.superpresenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.MessageCenter2Adapter;
import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.beans.SuperResponseBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowMessageCenter2Contract;
import com.velranor.apppro.window.supermodel.WindowMessageCenterModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一类消息的列表：下拉刷新、上拉加载；点一条标为已读并打开（有链接的打开网页）；
 * 编辑时点一条选中或取消，底部可全选、标为已读、删除
 */
public class WindowMessageCenter2PresenterImpl implements WindowMessageCenter2Contract.Presenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows per request, passed both to the model and to showPage.
     */
    private static final int PAGE_SIZE = 10;

    private final WindowMessageCenter2Contract.View view;
    private final WindowMessageCenter2Contract.Model model;
    private MessageCenter2Adapter adapter;
    /**
     * Page to request next. Refresh and every successful delete reset it to 1.
     */
    private int pageNo = 1;

    public WindowMessageCenter2PresenterImpl(WindowMessageCenter2Contract.View view) {
        this.view = view;
        model = new WindowMessageCenterModelImpl();
    }

    @Override
    public void onCreate() {
        RecyclerView recycler = view.getRecyclerView();
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        adapter = new MessageCenter2Adapter(new ArrayList<MessageCenter2Bean.DataBean>());
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(adapter);
        view.getSwipeRefreshLayout().setOnRefreshListener(this);
        // The bottom bar starts in its 0 mode, matching the list's non-edit state; entering edit
        // mode switches it to 2.
        view.showBottomLayout(0);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        load();
    }

    private void load() {
        // the page this answer is for: a refresh may start while a later page is loading
        final int page = pageNo;
        model.getMessageList(view.getTypeCode(), view.getMotoCode(), page, PAGE_SIZE, new Listener() {
            @Override
            void success(String result) {
                // Only reached after Listener has confirmed success; the error paths stop the
                // spinner themselves.
                view.getSwipeRefreshLayout().setRefreshing(false);
                List<MessageCenter2Bean.DataBean> data = new Gson().fromJson(result, MessageCenter2Bean.class).getData();
                // New rows take the current mode, so a page loaded while editing arrives as 1
                // (unselected) rather than 0.
                int isEdit = view.getEditStuate() ? 1 : 0;
                for (MessageCenter2Bean.DataBean bean : data) {
                    bean.setIsEdit(isEdit);
                }
                SuperViewUtil.showPage(adapter, page, data, PAGE_SIZE);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View v, int position) {
        MessageCenter2Bean.DataBean bean = adapter.getItem(position);
        if (view.getEditStuate()) {
            // Toggles the selection: 2 becomes 1 and 1 becomes 2.
            bean.setIsEdit(bean.getIsEdit() == 2 ? 1 : 2);
            adapter.notifyDataSetChanged();
            return;
        }
        // The row is marked read and redrawn before the server answers. The success callback does
        // nothing, and a failure goes through the Listener's common handling.
        if (!bean.isHasRead()) {
            bean.setHasRead(true);
            adapter.notifyDataSetChanged();
            model.readMessage(view.getTypeCode(), String.valueOf(bean.getMsgId()), new Listener() {
                @Override
                void success(String result) {
                }
            });
        }
        // A message with a URL opens in the web view. One without a URL goes to the detail screen
        // with the whole bean.
        if (TextUtils.isEmpty(bean.getUrl())) {
            view.gotoMessageCenter3(bean);
        } else {
            view.gotoWeb(bean.getUrl());
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_edit_btn) {
            // setEditStuate flips the view's mode, and getEditStuate reads it back so every loaded
            // row and the bottom bar follow the new mode.
            view.setEditStuate();
            boolean edit = view.getEditStuate();
            for (MessageCenter2Bean.DataBean bean : adapter.getData()) {
                bean.setIsEdit(edit ? 1 : 0);
            }
            adapter.notifyDataSetChanged();
            view.showBottomLayout(edit ? 2 : 0);
        } else if (id == R.id.tima_message_center2_bottom_all) {
            // Selects all unless every row is already selected. For example, 3 of 10 selected sets
            // all 10 to 2, while 10 of 10 sets them all back to 1.
            boolean all = selected().size() < adapter.getData().size();
            for (MessageCenter2Bean.DataBean bean : adapter.getData()) {
                bean.setIsEdit(all ? 2 : 1);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tima_message_center2_bottom_leftbtn) {
            final List<MessageCenter2Bean.DataBean> chosen = selected();
            if (chosen.isEmpty()) {
                view.showToast("请选择消息");
                return;
            }
            // Rows change only after the server succeeds. They become read and unselected, but the
            // list stays in edit mode.
            model.readMessage(view.getTypeCode(), ids(chosen), new Listener() {
                @Override
                void success(String result) {
                    for (MessageCenter2Bean.DataBean bean : chosen) {
                        bean.setHasRead(true);
                        bean.setIsEdit(1);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (id == R.id.tima_message_center2_bottom_rightbtn) {
            final List<MessageCenter2Bean.DataBean> chosen = selected();
            if (chosen.isEmpty()) {
                view.showToast("请选择消息");
                return;
            }
            // 全部选中时删除这一类的全部消息，包括还没加载的
            String msgIds = chosen.size() == adapter.getData().size() ? "" : ids(chosen);
            model.deleteMessage(view.getTypeCode(), msgIds, new Listener() {
                @Override
                void success(String result) {
                    view.showToast("删除成功");
                    // Reloads from page 1 so the removed rows disappear and paging starts over.
                    onRefresh();
                }
            });
        }
    }

    private List<MessageCenter2Bean.DataBean> selected() {
        List<MessageCenter2Bean.DataBean> list = new ArrayList<>();
        for (MessageCenter2Bean.DataBean bean : adapter.getData()) {
            // Only state 2 counts. Outside edit mode all rows are 0, so the result is empty.
            if (bean.getIsEdit() == 2) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Joins message ids with commas and no trailing comma. For example, ids 5 and 9 give "5,9",
     * and an empty list gives an empty string.
     */
    private static String ids(List<MessageCenter2Bean.DataBean> list) {
        StringBuilder sb = new StringBuilder();
        for (MessageCenter2Bean.DataBean bean : list) {
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getMsgId());
        }
        return sb.toString();
    }

    /** 成功时交给 success，失败时提示 */
    private abstract class Listener implements OnDataListener {
        abstract void success(String result);

        @Override
        public void successData(String result) {
            // The body is parsed here only for its success flag. success receives the raw text and
            // parses it again as its own type.
            SuperResponseBean bean = new Gson().fromJson(result, SuperResponseBean.class);
            if (bean.isSuccess()) {
                success(result);
            } else {
                // Errors stop the refresh spinner, so a failed refresh or load does not leave it
                // spinning.
                view.getSwipeRefreshLayout().setRefreshing(false);
                view.showToast(bean.getErrmsg());
            }
        }

        @Override
        public void failData(String fail) {
            view.getSwipeRefreshLayout().setRefreshing(false);
            ExceptionHandler.handleException(fail);
        }

        @Override
        public Map<String, String> requstData() {
            return null;
        }
    }
}
