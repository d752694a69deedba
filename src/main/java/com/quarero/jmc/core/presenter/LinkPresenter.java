/*
 * Presenter for the emergency-contact page. It sends the vehicle vin and mobile number to the
 * model behind a loading indicator. On success it confirms and closes the page; on failure it
 * hides loading and shows the server message.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.HttpHelper;

import javax.inject.Inject;

public class LinkPresenter {
    private LinkContract.Model mModel;
    private LinkContract.View mRootView;

    @Inject
    public LinkPresenter(LinkContract.Model model, LinkContract.View rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** 保存车辆的紧急联系人，成功后关闭页面 */
    public void updateLinkMan(String vin, String mobile) {
        mRootView.showLoading();
        mModel.updateLinkMan(vin, mobile, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.hideLoading();
                mRootView.showMessage("紧急联系人设置成功");
                // Only success ends the page; a failure leaves it open so the number can be
                // corrected and sent again.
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
