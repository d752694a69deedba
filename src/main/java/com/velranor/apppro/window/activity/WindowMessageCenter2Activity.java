/*
 * Shows the messages of one category as a list and passes every user action to a presenter that
 * owns the list logic. initView sizes the action bar to the status bar height, creates the
 * presenter and calls its onCreate, then reads the "infoTitle" extra. The presenter pulls what it
 * needs back through this View's getters: the RecyclerView, the refresh layout, phone, token, the
 * "infoType" extra, the joined codes and the edit state. The edit mode is stored only in the edit
 * button's text, and showBottomLayout switches the bottom bar between its layouts. Opening an
 * entry posts it as a sticky EventBus event before WindowMessageCenter3Activity starts, so that
 * screen can pick it up once it registers.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.supercontract.WindowMessageCenter2Contract;
import com.velranor.apppro.window.superpresenter.WindowMessageCenter2PresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import coms.tima.carteam.utils.SuperMotorcade;

import org.greenrobot.eventbus.EventBus;

///消息中心列表的Activity
public class WindowMessageCenter2Activity extends BaseActivity implements WindowMessageCenter2Contract.View {
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_message_center2_item)
    RecyclerView timaMessageCenter2Item;
    @BindView(R.id.tima_message_center2_swipelayout)
    SwipeRefreshLayout timaMessageCenter2Swipelayout;
    @BindView(R.id.tima_message_center2_bottom_leftbtn)
    TextView timaMessageCenter2BottomLeftbtn;
    @BindView(R.id.tima_message_center2_bottom_leftview)
    TextView timaMessageCenter2BottomLeftview;
    @BindView(R.id.tima_message_center2_bottom_rightbtn)
    TextView timaMessageCenter2BottomRightbtn;
    @BindView(R.id.tima_message_center2_bottom_all)
    TextView timaMessageCenter2BottomAll;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_message_center2_bottom_view)
    RelativeLayout timaMessageCenter2BottomView;
    @BindView(R.id.tima_common_edit_btn)
    TextView timaCommonEditBtn;
    private WindowMessageCenter2Contract.Presenter presenter;

    /**
     * All five bound views come here. SuperControllerUtils.isFastDoubleClick is given the view id
     * and a 2000 ms window and decides whether to drop the click. Only the clicks it lets through
     * reach presenter.onClick, which acts on the id.
     */
    @OnClick({R.id.tima_message_center2_bottom_leftbtn, R.id.tima_message_center2_bottom_all,
              R.id.tima_message_center2_bottom_rightbtn, R.id.tima_newcommon_back, R.id.tima_common_edit_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000L)) {
            presenter.onClick(id);
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_tima_message_center2_copy;
    }

    @Override public void initView() {
        //Android状态栏沉浸
        //得到头标题对象，重新设置高度
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
        // The edit button is made visible here, and its text from then on is the edit-mode state
        // read by getEditStuate.
        timaCommonEditBtn.setVisibility(View.VISIBLE);
        // Clicks and View callbacks both use presenter, so they rely on initView having run first.
        presenter = new WindowMessageCenter2PresenterImpl(this);
        presenter.onCreate();
        // infoTitle is set only after presenter.onCreate returns. gotoMessageCenter3 and gotoWeb
        // read it, so it is still null for any call the presenter makes during onCreate.
        infoTitle = getIntent().getStringExtra("infoTitle");
        timaNewcommonTitle.setText(infoTitle);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override public void back() {
        finish();
    }

    @Override public RecyclerView getRecyclerView() {
        return timaMessageCenter2Item;
    }

    @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
        return timaMessageCenter2Swipelayout;
    }

    /**
     * Reads the stored phone number from the SuperManage.superSp() store under this key.
     */
    @Override public String getPhone() {
        return SuperManage.superSp().getValue(this, "TIMANETWORK_PHONENUMBER_KEY");
    }

    @Override public String getToken() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
    }

    @Override public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the launching intent carries no "infoType" extra.
     */
    @Override public String getTypeCode() {
        return getIntent().getStringExtra("infoType");
    }

    /**
     * Joins the codes with commas and strips the trailing one, for example {"A1","B2"} gives
     * "A1,B2". A null array gives null, and so does an empty array, because the builder stays
     * empty and the substring step is skipped.
     */
    @Override public String getMotoCode() {
        String[] motoCodeIds = SuperMotorcade.getInstance().messageInterception(this);
        String motoCodes = null;
        if (motoCodeIds != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String code : motoCodeIds) {
                stringBuilder.append(code);
                stringBuilder.append(",");
            }
            // 去掉末尾的逗号
            if (stringBuilder.length() > 0) {
                motoCodes = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        }
        return motoCodes;
    }

    /**
     * Edit mode is true exactly when the button reads "完成" (done). Nothing else records it.
     */
    @Override public boolean getEditStuate() {
        return "完成".equals(timaCommonEditBtn.getText());
    }

    /**
     * Holds the title from the "infoTitle" extra, which is shown in the header and passed on to
     * the detail screen and the web view.
     */
    private String infoTitle = null;

    /**
     * Flips the button text between "编辑" and "完成", so each call inverts what getEditStuate
     * returns.
     */
    @Override public void setEditStuate() {
        if (getEditStuate()) {
            timaCommonEditBtn.setText("编辑");
        } else {
            timaCommonEditBtn.setText("完成");
        }
    }

    /**
     * 0 hides the bar. 1 shows the bar with the left view gone, giving a single full-width button.
     * 2 shows the bar and the left view. Any other value changes nothing. Each step only sets a
     * visibility when the current one differs.
     */
    @Override public void showBottomLayout(int type) {
        switch (type) {
            case 0:///隐藏
                if (timaMessageCenter2BottomView.getVisibility() == View.VISIBLE) {
                    timaMessageCenter2BottomView.setVisibility(View.GONE);
                }
                break;
            case 1:///一个按钮， 整行分割
                if (timaMessageCenter2BottomView.getVisibility() == View.GONE) {
                    timaMessageCenter2BottomView.setVisibility(View.VISIBLE);
                }
                if (timaMessageCenter2BottomLeftview.getVisibility() == View.VISIBLE) {
                    timaMessageCenter2BottomLeftview.setVisibility(View.GONE);
                }
                break;
            case 2:///两个按钮
                if (timaMessageCenter2BottomView.getVisibility() == View.GONE) {
                    timaMessageCenter2BottomView.setVisibility(View.VISIBLE);
                }
                if (timaMessageCenter2BottomLeftview.getVisibility() == View.GONE) {
                    timaMessageCenter2BottomLeftview.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override public void gotoMessageCenter3(MessageCenter2Bean.DataBean o) {
        // The event is posted sticky because the detail screen only registers in onResume, after
        // this call. That screen removes the event once it has handled it.
        EventBus.getDefault().postSticky(o);//发布粘性事件，再启动详情Activity
        startActivity(new Intent(this, WindowMessageCenter3Activity.class).putExtra("infoTitle", infoTitle));
    }

    /**
     * True when the left view is gone, which is the layout set by case 1 of showBottomLayout.
     */
    @Override public boolean getLeftButton() {
        return timaMessageCenter2BottomLeftview.getVisibility() == View.GONE;
    }

    /**
     * A null or empty url is ignored. A url containing either marker opens WindowWebActivity with
     * a "url" extra, and any other url goes to gotoWebView with infoTitle as the title.
     */
    @Override public void gotoWeb(String url) {
        if (!TextUtils.isEmpty(url)) {
            ///判断url里面跟着条件
            if (url.contains("activityDetail") || url.contains("personStoryDetail")) {
                Intent intent = new Intent(this, WindowWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                SuperManage.mainMethodInstance().gotoWebView(this, infoTitle, url);
            }
        }
    }
}
