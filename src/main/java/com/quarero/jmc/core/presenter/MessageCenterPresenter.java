/*
 * Presenter for the current vehicle's message list: it pages messages in fixed blocks, marks
 * single messages read and deletes selected ones. Every request reads UserContext.vin at call
 * time, so changing the current vehicle changes which vehicle later calls act on. Successful
 * replies go to the view, and failures only show the server message.
 */
package com.quarero.jmc.core.presenter;

import android.view.View;

import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.util.Set;

import javax.inject.Inject;

public class MessageCenterPresenter {
    /**
     * Fixed page length sent with every list request; the caller chooses only pageIndex.
     */
    private static final int PAGE_SIZE = 10;
    private MessageCenterContract.Model mModel;
    private MessageCenterContract.View mRootView;

    @Inject
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** 当前车辆的一页消息；msgType 为空时取全部类型 */
    public void getMessageListByPage(String msgType, long pageIndex) {
        mModel.getMessageListByPage(UserContext.vin, msgType, pageIndex, PAGE_SIZE,
                new HttpHelper.ResultCallback<MessageListResponse>() {
                    @Override
                    public void onSuccess(MessageListResponse data) {
                        // The page is handed over before hideLoading and stopLoadMore. Both
                        // stoppers run on success and on failure, so the indicator always ends,
                        // whether this was a refresh or a load-more.
                        mRootView.updateRecyclerView(data.getList());
                        mRootView.hideLoading();
                        mRootView.stopLoadMore();
                    }

                    @Override
                    public void onFailure(String message) {
                        mRootView.showMessage(message);
                        mRootView.hideLoading();
                        mRootView.stopLoadMore();
                    }
                });
    }

    /** 标为已读，成功后把该行显示为已读 */
    public void setMessageStatus(final View view, final int position, long id) {
        // view and position are captured as finals and handed back unchanged, so the row marked
        // read is the one given when the request started.
        mModel.setMessageStatus(UserContext.vin, id, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.setItemRead(view, position);
            }

            @Override
            public void onFailure(String message) {
                mRootView.showMessage(message);
            }
        });
    }

    public void deleteMultiMessage(Set<Long> ids) {
        // removeMsgItems takes no ids, so the view must still hold the selection that was passed
        // here when the reply arrives.
        mModel.deleteMultiMessage(UserContext.vin, ids, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.removeMsgItems();
            }

            @Override
            public void onFailure(String message) {
                mRootView.showMessage(message);
            }
        });
    }
}
