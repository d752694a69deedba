package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.request.CertifyServiceRequest;

/**
 * Pairs the real-name certification view with a model that submits the form; the submit result
 * arrives later through the callback.
 */
public interface CertifyContract {

    interface View extends BaseView {
        /** 0 性别，1 证件类型，2 照片来源 */
        void showSelect(int type);
    }

    interface Model {
        void upCertifyData(CertifyServiceRequest request, HttpHelper.ResultCallback<Object> callback);
    }
}
