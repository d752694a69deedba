/*
 * Serves the account screens' Model contracts from one class. Every method except getUserInfo and
 * upLoadHead goes through the private post, which sends the listener's requstData as the unsigned
 * body with only the endpoint signed. Interfaces that declare the same method, such as getUserInfo
 * or updateUserInfo, share one implementation. No method here checks the reply status; that is
 * left to listeners such as WindowAccountListener.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowBindPhoneContract;
import com.velranor.apppro.window.supercontract.WindowLoginContract;
import com.velranor.apppro.window.supercontract.WindowMyInfoContract2;
import com.velranor.apppro.window.supercontract.WindowPasswordEXContract;
import com.velranor.apppro.window.supercontract.WindowPasswordEXEnterContract;
import com.velranor.apppro.window.supercontract.WindowPasswordEnterContract;
import com.velranor.apppro.window.supercontract.WindowPersonaInfoContract;
import com.velranor.apppro.window.supercontract.WindowRePeinfoContract;
import com.velranor.apppro.window.supercontract.WindowRegisterContract;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号相关的网络请求：验证码、登录、注册、密码、微信绑定、用户资料
 */
public class WindowAccountModelImpl implements WindowLoginContract.Model, WindowRegisterContract.Model,
        WindowPasswordEnterContract.Model, WindowPasswordEXContract.Model, WindowPasswordEXEnterContract.Model,
        WindowBindPhoneContract.Model, WindowMyInfoContract2.Model, WindowPersonaInfoContract.Model,
        WindowRePeinfoContract.Model {

    @Override
    public void sendCaptcha(OnDataListener listener) {
        // Also serves WindowRegisterContract and WindowPasswordEXContract, whose Model extends it,
        // so registration and identity check hit the same captcha endpoint.
        post("uap/users/sendCaptcha", listener);
    }

    @Override
    public void checkCaptcha(OnDataListener listener) {
        post("uap/users/checkCaptcha", listener);
    }

    @Override
    public void login(OnDataListener listener) {
        post("uap/users/login", listener);
    }

    @Override
    public void register(OnDataListener listener) {
        post("uap/users/register", listener);
    }

    @Override
    public void resetPassword(OnDataListener listener) {
        post("uap/users/resetPassword", listener);
    }

    @Override
    public void bindWechat(OnDataListener listener) {
        post("uap/users/bindWechat", listener);
    }

    @Override
    public void updateUserInfo(OnDataListener listener) {
        // One method answers both WindowPersonaInfoContract and WindowRePeinfoContract.
        post("uap/users/updateUserInfo", listener);
    }

    @Override
    public void getUserInfo(OnDataListener listener) {
        // No signed or query parameters are sent, and the listener's requstData is not read.
        SuperModel.get("uap/users/getUserInfo", null, null, listener);
    }

    @Override
    public void upLoadHead(File file, OnDataListener listener) {
        Map<String, String> params = new HashMap<>();
        // This map is built by hand because the upload skips SuperModel's signMap, and the file
        // goes in the part named file.
        params.put("url", "uap/users/uploadHead");
        Map<String, File> files = new HashMap<>();
        files.put("file", file);
        SuperHttpUtil.getInstance().upLoadFile(params, null, files, SuperModel.callBack(listener));
    }

    private void post(String url, OnDataListener listener) {
        // requstData is read once when the request is built, and a null map reaches
        // SuperHttpUtil.post unchanged.
        SuperModel.post(url, listener.requstData(), listener);
    }
}
