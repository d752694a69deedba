/*
 * Pairs a view with no methods of its own and a model whose one call sends a VIN and mobile,
 * reporting back via a callback.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.HttpHelper;

public interface LinkContract {

    interface View extends BaseView {
    }

    interface Model {
        void updateLinkMan(String vin, String mobile, HttpHelper.ResultCallback<Object> callback);
    }
}
