/*
 * Gives the agreement page its text lines from local string-array resources, with no network call.
 * There is no state to release, so onDestroy is empty.
 */
package com.velranor.apppro.window.superpresenter;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.SuperApplication;
import com.velranor.apppro.window.supercontract.WindowAgreementContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 协议内容来自字符串数组 agreement_user_content / agreement_privacy_content
 */
public class WindowAgreementPresenterImpl implements WindowAgreementContract.Presenter {

    @Override
    public List<String> initData(int type) {
        // Only type 1 picks the user agreement. Every other value, 0 or 2 alike, falls through to
        // the privacy text.
        int array = type == 1 ? R.array.agreement_user_content : R.array.agreement_privacy_content;
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList the caller can
        // add to or remove from.
        return new ArrayList<>(Arrays.asList(SuperApplication.getInstance().getResources().getStringArray(array)));
    }

    @Override
    public void onDestroy() {
    }
}
