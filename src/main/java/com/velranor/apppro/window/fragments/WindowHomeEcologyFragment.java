/*
 * Shows an ecology page whose back arrow is hidden and whose member button returns the user to the
 * first tab of WindowMainActivity. Once the view exists, it also sets the action bar height to the
 * status bar height.
 */
package com.velranor.apppro.window.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.base.BaseFragment;
import com.velranor.apppro.window.utils.SuperViewUtil;

/**
 * 生态页面
 */
public class WindowHomeEcologyFragment extends BaseFragment {

  @BindView(R.id.tima_newcommon_back)
  ImageView timaNewcommonBack;
  @BindView(R.id.tima_newcommon_title)
  TextView timaNewcommonTitle;
  @BindView(R.id.tima_home_member_btn)
  ImageView timaHomeAgentBtn;
  @BindView(R.id.tima_common_actionbar)
  View timaCommonActionbar;

  @Override
  public int getLayoutId() {
    return R.layout.activity_timanet_home_member;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    timaNewcommonBack.setVisibility(View.GONE);
    timaNewcommonTitle.setText("生态");
  }

  /**
   * Both ids lead to tab 0, and since initView sets the back arrow to GONE, only the member button
   * can trigger this; the cast throws ClassCastException unless the host is WindowMainActivity.
   */
  @OnClick({R.id.tima_newcommon_back, R.id.tima_home_member_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tima_newcommon_back:
        ((WindowMainActivity) getActivity()).setSelectTab(0);
        break;
      case R.id.tima_home_member_btn:
        ((WindowMainActivity) getActivity()).setSelectTab(0);
        break;
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the bound views exist, and adjusting the existing LayoutParams before the first
    // layout pass applies the new height.
    timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(getActivity());
  }
}
