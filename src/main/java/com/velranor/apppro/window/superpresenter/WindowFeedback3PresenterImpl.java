/*
 * Opens one feedback entry. onCreate sends the user to login and closes the page when no token is
 * present. Otherwise it shows a loading indicator and fetches the entry for the advice id the view
 * supplies. Each callback first closes the shared loading indicator, then shows the details or the
 * server's error message, or passes the failure to ExceptionHandler.
 */
package com.velranor.apppro.window.superpresenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velranor.apppro.window.beans.Feedback3Bean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowFeedback3Contract;
import com.velranor.apppro.window.supermodel.WindowFeedbackModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.common.TimaCommonManage;

import java.util.Map;

/**
 * 反馈详情：未登录时去登录，否则取这条反馈与回复
 */
public class WindowFeedback3PresenterImpl implements WindowFeedback3Contract.Presenter {

    private final WindowFeedback3Contract.View view;
    private final WindowFeedback3Contract.Model model;

    public WindowFeedback3PresenterImpl(WindowFeedback3Contract.View view) {
        this.view = view;
        model = new WindowFeedbackModelImpl();
    }

    @Override
    public void onCreate() {
        // Returning here means that without a token no loading indicator appears and the detail
        // request is never sent.
        if (TextUtils.isEmpty(view.getToken())) {
            view.gotoLogin();
            view.back();
            return;
        }
        view.showLoading();
        model.getAdviceDetail(view.getAdviceId(), new OnDataListener() {
            @Override
            public void successData(String success) {
                // The indicator is closed through the shared TimaCommonManage loading helper in
                // both callbacks, so it never stays up after an answer.
                TimaCommonManage.instance().loading().cancleLoading();
                Feedback3Bean bean = new Gson().fromJson(success, Feedback3Bean.class);
                if (bean.isSuccess()) {
                    view.showDatailBack(bean);
                } else {
                    view.showToast(bean.getErrmsg());
                }
            }

            @Override
            public void failData(String fail) {
                TimaCommonManage.instance().loading().cancleLoading();
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    @Override
    public void onClick() {
        view.back();
    }
}
