/*
 * Declares the agreement screen's roles. The presenter returns the paragraphs for the chosen type,
 * and the View only moves on to the main screen.
 */
package com.velranor.apppro.window.supercontract;

import java.util.List;

/**
 * 用户协议 / 隐私政策
 */
public interface WindowAgreementContract {

    interface View {
        void onGotoMain();
    }

    interface Presenter {
        /** type 1：用户协议，其他：隐私政策；返回协议的各段文字 */
        List<String> initData(int type);

        void onDestroy();
    }
}
