/*
 * Shows a screen with a title, a back button and a member button, either of which closes the
 * activity. The title comes from the launching intent's "title" extra, with a fixed fallback text.
 * The action bar height is reset to the status bar height each time the screen starts. This
 * activity keeps no presenter and no state beyond its bound views.
 */
package com.velranor.apppro.window.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.utils.SuperViewUtil;

public class WindowHomeMemberActivity extends BaseActivity {

    @BindView(R.id.tima_home_member_btn)
    ImageView timaHomeAgentBtn;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    @Override
    public int getLayoutId() {
        return com.velranor.apppro.window.R.layout.activity_timanet_home_member;
    }

    @Override
    public void initView() {
        // A missing extra gives null; TextUtils.isEmpty treats null and "" alike, so both show the
        // fallback title.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            timaNewcommonTitle.setText("经纪人");
        } else {
            timaNewcommonTitle.setText(title);
        }
    }

    /**
     * 设置actionBar高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Sets the action bar container's height in place to the status bar height, and repeats
        // this on every start.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_home_member_btn})
    public void onClick(View view) {
        int id = view.getId();
        // Both bound ids lead to finish, so the member button and the back button have the same
        // effect; ids not listed here do nothing.
        if (id == R.id.tima_newcommon_back) {
            finish();
        } else if (id == R.id.tima_home_member_btn) {
            finish();
        }
    }
}
