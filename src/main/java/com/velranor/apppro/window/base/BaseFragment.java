/*
 * Base fragment that inflates the layout from getLayoutId, binds views to it with ButterKnife, and
 * then calls initView with the saved state. It keeps the attached Context for subclasses and
 * unbinds the views when the fragment's view is destroyed.
 */
package com.velranor.apppro.window.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，然后调用 initView
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored in onAttach, so context is set before onCreateView and initView run.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds in onDestroyView, so the fields of a fragment kept after its view is destroyed
        // no longer point to the old views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
