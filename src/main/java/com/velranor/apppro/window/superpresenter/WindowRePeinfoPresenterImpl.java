/*
 * Edits one of name, address or nickname, chosen by requestName. onCreate shows the matching input
 * and fills it with the current value. Save reads the same input, rejects an empty value, and
 * sends that single key to updateUserInfo. On success, it stores the server's profile as login
 * info and hands the entered value back through setResult. The same requestName must be given to
 * onCreate and onClick so the shown input and the saved key agree.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.SuperUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowRePeinfoContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改姓名、地址或昵称：不能为空，保存到服务器后把新值交回个人资料页
 */
public class WindowRePeinfoPresenterImpl implements WindowRePeinfoContract.Presenter {

    private WindowRePeinfoContract.View view;
    private WindowRePeinfoContract.Model model;
    private WeakReference<Context> weakReference;

    public WindowRePeinfoPresenterImpl(WindowRePeinfoContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate(int requestName, String message) {
        // A requestName matching none of the three constants shows no input at all.
        if (requestName == WindowRePeinfoContract.TYPE_NAME) {
            view.showSetName();
            view.setName(message);
        } else if (requestName == WindowRePeinfoContract.TYPE_ADDRESS) {
            view.showSetAddress();
            view.setAddress(message);
        } else if (requestName == WindowRePeinfoContract.TYPE_NICKNAME) {
            view.showNickname();
            view.setNickname(message);
        }
    }

    @Override
    public void onClick(int id, int requestName) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_name_input_delete) {
            // Each delete button only clears its own input through the view; nothing is sent.
            view.nameIsEmpty();
        } else if (id == R.id.tima_ex_input_delete) {
            view.addressIsEmpty();
        } else if (id == R.id.img_nickname_delete) {
            view.clearNickName();
        } else if (id == R.id.tima_personal_save) {
            String key;
            // Final because the success callback passes it to setResult.
            final String value;
            // Any requestName other than TYPE_NAME or TYPE_ADDRESS is saved as nickName, reading
            // the nickname input.
            if (requestName == WindowRePeinfoContract.TYPE_NAME) {
                key = "name";
                value = view.getName();
            } else if (requestName == WindowRePeinfoContract.TYPE_ADDRESS) {
                key = "address";
                value = view.getAddress();
            } else {
                key = "nickName";
                value = view.getNickName();
            }
            // TextUtils.isEmpty treats both null and "" as empty, but a value of only spaces
            // passes and is sent.
            if (TextUtils.isEmpty(value)) {
                // The toast text follows the same three-way choice as the key, so the nickname
                // message also covers any other requestName.
                view.showToast(requestName == WindowRePeinfoContract.TYPE_NAME ? "姓名不能为空"
                        : requestName == WindowRePeinfoContract.TYPE_ADDRESS ? "地址不能为空" : "昵称不能为空");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put(key, value);
            view.showLoading();
            model.updateUserInfo(new WindowAccountListener(params) {
                @Override
                protected void onSuccess(String json) {
                    view.cancleLoading();
                    // The full profile from the reply is saved, not just the edited field, so
                    // login info matches the server.
                    SuperManage.superSp().save(weakReference.get(), SuperCommonImpl.LOGIN_INFO_KEY,
                            new Gson().toJson(new Gson().fromJson(json, SuperUserInfoBean.class).getData()));
                    // The caller receives the value the user typed, not the field read back from
                    // the reply.
                    view.setResult(value);
                }

                @Override
                protected void onFailure(String errcode, String errmsg) {
                    // On failure the loading indicator is closed and the page stays open, so the
                    // user can correct the value and save again.
                    view.cancleLoading();
                    view.showToast(errmsg);
                }
            });
        }
    }
}
