/*
 * Presenter for the certification upload. It shows loading and hands the request to the model. In
 * both callbacks it hides loading first, then either confirms and closes the screen on success or
 * shows the server message on failure.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.CertifyContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.request.CertifyServiceRequest;

import javax.inject.Inject;

public class CertifyPersenter {
    private CertifyContract.Model mModel;
    private CertifyContract.View mRootView;

    @Inject
    public CertifyPersenter(CertifyContract.Model model, CertifyContract.View rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** 提交实名认证资料，成功后关闭页面 */
    public void upCertifyData(CertifyServiceRequest request) {
        mRootView.showLoading();
        // The callback is typed Object because a successful reply carries nothing the screen uses.
        mModel.upCertifyData(request, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.hideLoading();
                mRootView.showMessage("实名认证资料提交成功");
                mRootView.killMyself();
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }
        });
    }
}
