/*
 * Base for pages that get a presenter through injection. onCreate hands the application's
 * AppComponent to setupActivityComponent, shows the View from initView, binds views with
 * ButterKnife and only then calls initData, so subclasses can use bound views there. One loading
 * dialog at a time is held in mLoadingDialog: showing a new one first dismisses the old one, and
 * onDestroy dismisses it before unbinding. postAndFinish ties that dialog to a single
 * HttpHelper.post call and closes it on either outcome.
 */
package com.quarero.jmc.core.view.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.velranor.apppro.window.SuperApplication;

import java.util.Map;

import javax.inject.Inject;

/**
 * 车联网页面的基类：注入 Presenter，设置 initView() 返回的布局并绑定控件，再调用 initData()
 */
public abstract class WEActivity<P> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract View initView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application is cast to SuperApplication, so the app must run with that Application
        // class. This runs before initView, so whatever the subclass sets up here is ready for
        // initView and initData.
        setupActivityComponent(((SuperApplication) getApplication()).getAppComponent());
        setContentView(initView());
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout just set.
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed while the window still exists, since a dialog left showing when its activity
        // is destroyed leaks that window.
        dismissLoadingDialog();
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected void showLoadingDialog() {
        showLoadingDialog(getString(R.string.str_tima_loading));
    }

    protected void showLoadingDialog(String message) {
        // Closes any dialog already open, so two calls in a row leave only one on screen.
        dismissLoadingDialog();
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setMessage(message);
        // Not cancelable, so the back key cannot close it and only dismissLoadingDialog does.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show always builds a fresh
        // dialog.
        mLoadingDialog = null;
    }

    /** 提交设置：加载框中 POST，成功时提示 successText 并关闭页面，失败时提示服务器的说明 */
    protected void postAndFinish(String path, Map<String, String> body, final String successText) {
        showLoadingDialog();
        // The response is read as Object and ignored, because only success or failure matters
        // here. After a failure the page stays open so the user can submit again.
        HttpHelper.post(path, body, Object.class, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialog();
                UiUtils.makeText(successText);
                finish();
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                UiUtils.makeText(message);
            }
        });
    }

    /**
     * Uses this activity as the context, unlike UiUtils.makeText in postAndFinish.
     */
    protected void toastShort(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
