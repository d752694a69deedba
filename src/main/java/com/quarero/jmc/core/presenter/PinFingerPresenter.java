/*
 * Presenter that asks the server to check a vehicle control PIN and tells the view the result. On
 * success it hides loading and calls checkPinSucceeded. On failure it hides loading, shows the
 * server message and calls checkPinFailed, so the view always gets exactly one of the two.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.PinFingerContract;
import com.quarero.jmc.core.model.api.HttpHelper;

import javax.inject.Inject;

public class PinFingerPresenter {
    private PinFingerContract.Model mModel;
    private PinFingerContract.View mRootView;

    @Inject
    public PinFingerPresenter(PinFingerContract.Model model, PinFingerContract.View rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** 由服务器校验车辆的控制 PIN 码 */
    public void checkPin(String vin, String pin) {
        mRootView.showLoading();
        mModel.checkPin(vin, pin, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.hideLoading();
                mRootView.checkPinSucceeded();
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
                mRootView.checkPinFailed();
            }
        });
    }
}
