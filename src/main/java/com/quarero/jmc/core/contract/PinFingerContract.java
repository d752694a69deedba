package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.HttpHelper;

/**
 * Contract for checking the vehicle PIN with the server; the view hears back through one success
 * method and one failure method.
 */
public interface PinFingerContract {

    interface View extends BaseView {
        void checkPinSucceeded();

        void checkPinFailed();
    }

    interface Model {
        void checkPin(String vin, String pin, HttpHelper.ResultCallback<Object> callback);
    }
}
