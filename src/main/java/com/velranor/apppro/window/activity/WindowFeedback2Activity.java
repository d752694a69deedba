/*
 * Shows the feedback list screen and acts as the view side of WindowFeedback2Contract. initView
 * sets a fixed title, then creates a WindowFeedback2PresenterImpl with this activity and calls its
 * onCreate. The presenter reaches the list, the refresh layout, the stored phone number and the
 * app token only through the contract methods here. It calls back into back, gotoFeed3 and
 * showToast. Back-button clicks are passed to the presenter as view ids rather than being handled
 * here.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowFeedback2Contract;
import com.velranor.apppro.window.superpresenter.WindowFeedback2PresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

public class WindowFeedback2Activity extends BaseActivity implements WindowFeedback2Contract.View {
    @BindView(R.id.tima_feedback2_recycler)
    RecyclerView timaFeedback2Recycler;
    @BindView(R.id.tima_feedback2_swipeLayout)
    SwipeRefreshLayout timaFeedback2SwipeLayout;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;

    /**
     * Assigned in initView; the click handler and the contract callbacks depend on it being
     * non-null by then.
     */
    private WindowFeedback2Contract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return com.velranor.apppro.window.R.layout.activity_timanet_feedback2;
    }

    @Override
    public void initView() {
        timaNewcommonTitle.setText("意见反馈");

        // The presenter is built before onCreate is called, so it already holds this activity when
        // its start-up code runs.
        presenter = new WindowFeedback2PresenterImpl(this);
        presenter.onCreate();
    }

    /**
     * 设置actionBar高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Sets the action bar container's height in place to the status bar height, and repeats
        // this each time the activity becomes visible again.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @OnClick({R.id.tima_newcommon_back,})
    public void onClick(View view) {
        int id = view.getId();
        // A click reaches the presenter only when isFastDoubleClick returns false for this id with
        // 2000L; the binding already debounces too.
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000L)) {
            presenter.onClick(id);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return timaFeedback2Recycler;
    }

    @Override
    public SwipeRefreshLayout getSwipRefreshLayout() {
        return timaFeedback2SwipeLayout;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void gotoFeed3(int adviceId) {
        // The int is sent under the key "adviceId", which WindowFeedback3Activity.getAdviceId
        // reads back with a default of 0.
        startActivity(new Intent(this, WindowFeedback3Activity.class).putExtra("adviceId", adviceId));
    }

    @Override
    public String getPhone() {
        // Reads the stored value under the key TIMANETWORK_PHONENUMBER_KEY from SuperManage's
        // preference helper.
        return SuperManage.superSp().getValue(this, "TIMANETWORK_PHONENUMBER_KEY");
    }

    @Override
    public String getToken() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
    }

    @Override
    public void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null", so the toast never
        // receives a null string.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
