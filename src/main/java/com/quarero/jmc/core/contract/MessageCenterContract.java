package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.util.List;
import java.util.Set;

/**
 * Contract for the paged vehicle message list. The model loads one page, marks one message read
 * and deletes a set of messages by id; the view stops the load-more indicator, updates rows and
 * removes items.
 */
public interface MessageCenterContract {

    interface View extends BaseView {
        void stopLoadMore();

        /**
         * Takes the row's android View by its full name, because View on its own here means this
         * contract's interface.
         */
        void setItemRead(android.view.View view, int position);

        void updateRecyclerView(List<MessageListResponse.BasicMessage> basicMessages);

        void removeMsgItem(int position);

        void removeMsgItems();
    }

    interface Model {
        void getMessageListByPage(String vin, String msgType, long pageIndex, int pageSize,
                                  HttpHelper.ResultCallback<MessageListResponse> callback);

        void setMessageStatus(String vin, long id, HttpHelper.ResultCallback<Object> callback);

        void deleteMultiMessage(String vin, Set<Long> ids, HttpHelper.ResultCallback<Object> callback);
    }
}
