/*
 * Screen for the "all apps" page, with two recycler views, a card and an edit/done toggle, whose
 * behaviour lives in WindowAppManagePresenterImpl behind WindowAppManageContract. initView creates
 * the presenter and calls its onCreate. After that, clicks, login events and destruction are
 * handed to the presenter, which calls back into the View methods here to get recyclers, switch
 * edit mode, open search or finish. Edit state is kept only in the edit button's label text. The
 * activity registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowAppManageContract;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.superpresenter.WindowAppManagePresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用管理
 */

public class WindowAppManageActivity extends BaseActivity implements WindowAppManageContract.View {
    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_common_edit_btn)
    TextView timaCommonEditBtn;
    @BindView(R.id.tima_appmg_cardview)
    CardView timaAppmgCardview;
    @BindView(R.id.tima_appmg_editvi_textview)
    View timaAppmgEditviTextview;
    @BindView(R.id.tima_appmg_recycler1)
    RecyclerView timaAppmgRecycler1;
    @BindView(R.id.tima_appmg_recycler2)
    RecyclerView timaAppmgRecycler2;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    /**
     * Null until initView runs. onClick, onLoginSuccess and onDestroy all dereference it.
     */
    WindowAppManageContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_appmg;
    }

    @Override
    public void initView() {

        // "全部应用" means "All apps".
        timaCommonTitle.setText("全部应用");
        timaCommonEditBtn.setVisibility(View.VISIBLE);
        presenter = new WindowAppManagePresenterImpl(this);
        presenter.onCreate();
    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_edit_btn,
            R.id.tima_appmg_cardview
    })
    public void onClick(View view) {
        // A click is dropped when SuperControllerUtils.isFastDoubleClick reports a repeat on this
        // view id within the 2 * 1000 ms window. Otherwise the presenter receives only the id and
        // dispatches on it.
        if (!SuperControllerUtils.isFastDoubleClick(view.getId(), 2 * 1000)) {
            presenter.onClick(view.getId());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public RecyclerView getRecycler1() {
        return timaAppmgRecycler1;
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public RecyclerView getRecycler2() {
        return timaAppmgRecycler2;
    }

    @Override
    public void editRecycler1View(boolean isShow) {
        // true shows the edit label and recycler1 and hides the card; false does the reverse. The
        // label's visibility stands for the state of all three views, so a repeated call with the
        // same value changes nothing. Setting any one of them elsewhere would let them fall out of
        // step.
        if (isShow) {
            if (timaAppmgEditviTextview.getVisibility() == View.GONE) {
                timaAppmgEditviTextview.setVisibility(View.VISIBLE);
                timaAppmgRecycler1.setVisibility(View.VISIBLE);
                timaAppmgCardview.setVisibility(View.GONE);
            }
        } else {
            if (timaAppmgEditviTextview.getVisibility() == View.VISIBLE) {
                timaAppmgEditviTextview.setVisibility(View.GONE);
                timaAppmgRecycler1.setVisibility(View.GONE);
                timaAppmgCardview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean editBtn() {
        // Returns true while the label reads "编辑" (not editing). After changeButton(true) sets
        // "完成", this returns false until changeButton(false) runs.
        return "编辑".equals(timaCommonEditBtn.getText());
    }

    @Override
    public void back() {
        this.finish();
    }

    @Override
    public void gotoSearch(String allMenu) {
        // The menu string is passed as the "allMenu" extra. WindowAppSearchActivity.getAllMenus
        // parses it with Gson and returns null when it is empty.
        startActivity(new Intent(this, WindowAppSearchActivity.class).putExtra("allMenu", allMenu));
    }

    @Override
    public String getMobile() {
        return SuperManage.superSp().getValue(this, "TIMANETWORK_PHONENUMBER_KEY");
    }

    @Override
    public void showToast(String mss) {
        Toast.makeText(this, mss, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changeButton(boolean isAdd) {
        if (isAdd)
            timaCommonEditBtn.setText("完成");
        else
            timaCommonEditBtn.setText("编辑");
    }

    @Override
    public String getToken() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
    }

    /**
     * As a sticky subscriber, it receives a MutualLoginBeansEvent posted before registration as
     * soon as onStart registers. Priority 1 places it ahead of default-priority subscribers, and
     * delivery is on the main thread.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(MutualLoginBeansEvent loginBeansEvent) {
        presenter.loginSuccess(loginBeansEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizes the action bar spacer to the status bar height on every start.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);

        // onStart runs each time the activity returns to the foreground. EventBus throws if the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down first, while the views it may touch still exist.
        presenter.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
