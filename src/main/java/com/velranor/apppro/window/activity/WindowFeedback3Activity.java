/*
 * Shows a single feedback entry and any reply to it, acting as the view side of
 * WindowFeedback3Contract. initView sets a fixed title, creates a WindowFeedback3PresenterImpl
 * with this activity and starts it. The presenter reads the advice id from the launching intent
 * and the app token through the contract methods. It calls back into showDatailBack, showToast,
 * showLoading, gotoLogin or back. The back button calls presenter.onClick with no arguments.
 */
package com.velranor.apppro.window.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.Feedback3Bean;
import com.velranor.apppro.window.supercontract.WindowFeedback3Contract;
import com.velranor.apppro.window.superpresenter.WindowFeedback3PresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperDateUtil;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.velranor.common.TimaCommonManage;

public class WindowFeedback3Activity extends BaseActivity implements WindowFeedback3Contract.View {
    @BindView(R.id.tima_feedback3_textback)
    TextView timaFeedback3Textback;
    @BindView(R.id.tima_feedback3_comtime)
    TextView timaFeedback3Comtime;
    @BindView(R.id.tima_feedback3_existview1)
    View timaFeedback3Existview1;
    @BindView(R.id.tima_feedback3_textreback)
    TextView timaFeedback3Textreback;
    @BindView(R.id.tima_feedback3_existview2)
    LinearLayout timaFeedback3Existview2;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;

    private WindowFeedback3Contract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return com.velranor.apppro.window.R.layout.activity_timanet_feedback3;
    }

    @Override
    public void initView() {
        timaNewcommonTitle.setText("意见反馈");

        // The presenter exists before onCreate runs, so any getAdviceId or getToken call it makes
        // there already sees this activity.
        presenter = new WindowFeedback3PresenterImpl(this);
        presenter.onCreate();
    }

    /**
     * 设置actionBar高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Sets the action bar container's height to the status bar height, and repeats this on
        // every start.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @OnClick({R.id.tima_newcommon_back})
    public void onClick() {
        // There is no id here: the back button is this handler's only bound view, so the presenter
        // gets no view or id.
        presenter.onClick();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getAdviceId() {
        // The key matches the one WindowFeedback2Activity.gotoFeed3 writes; an intent without it
        // yields 0.
        return getIntent().getIntExtra("adviceId", 0);
    }

    @Override
    public void showDatailBack(Feedback3Bean bean) {
        // The advice text and its creation time are always shown; createTime is formatted by
        // SuperDateUtil.getMessageCenterDate.
        Feedback3Bean.DataBean beanData = bean.getData();
        timaFeedback3Textback.setText(beanData.getAdviceContent());
        timaFeedback3Comtime.setText(SuperDateUtil.getMessageCenterDate(beanData.getCreateTime()));
        // The two reply containers are made visible and the reply text set only when hasReply is
        // true; otherwise this method leaves their visibility untouched.
        if (bean.getData().isHasReply()) {
            timaFeedback3Existview1.setVisibility(View.VISIBLE);
            timaFeedback3Existview2.setVisibility(View.VISIBLE);
            // getReply is read only on this branch, so it is dereferenced only when a reply is
            // reported.
            timaFeedback3Textreback.setText(beanData.getReply().getReplyContent());
        }
    }

    @Override
    public void showToast(String message) {
        // A null message is shown as the text "null" because of the "" concatenation.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getToken() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
    }

    @Override
    public void gotoLogin() {
        SuperManage.mainMethodInstance().gotoLogin(this);
    }

    @Override
    public void showLoading() {
        TimaCommonManage.instance().loading().showLoading(this);
    }

    @Override
    public TextView getView() {
        // Returns the title TextView, the only view this contract method exposes.
        return timaNewcommonTitle;
    }
}
