/*
 * Fragment base that keeps the Context it is attached to in mContext; the field is null until
 * onAttach runs.
 */
package com.velranor.app.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：mContext 为所在页面
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
