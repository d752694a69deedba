/*
 * Shows an ecology entry tab with the back arrow hidden, a fixed title, and an action bar sized to
 * the status bar height. Tapping the single layout checks login through SuperManage. A logged-in
 * user has recent use recorded with code 26 and is sent to the CARNET page, while other users are
 * sent to login.
 */
package com.velranor.apppro.window.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseFragment;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

public class WindowHomeEcoFragment extends BaseFragment {

  @BindView(R.id.tima_newcommon_back)
  ImageView timaNewcommonBack;
  @BindView(R.id.tima_newcommon_title)
  TextView timaNewcommonTitle;
  @BindView(R.id.tima_common_actionbar)
  View timaCommonToolsbar;
  @BindView(R.id.tima_eco_layout)
  LinearLayout timaEcoLayout;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_timanet_homeeco;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    timaNewcommonBack.setVisibility(View.GONE);
    timaNewcommonTitle.setText("生态");
  }

  @OnClick(R.id.tima_eco_layout)
  public void onClick() {
    // Recent use is recorded before navigation, and only for a logged-in user.
    if (SuperManage.mainMethodInstance().isLogin(context)) {
      SuperManage.mainMethodInstance().httpRecentUse(context, 26);
      SuperManage.mainMethodInstance().gotoJMC(getContext(), JMCPage.CARNET);
    } else {
      SuperManage.mainMethodInstance().gotoLogin(context);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Changing the existing LayoutParams here, before the first layout pass, is enough for the new
    // height to apply without calling setLayoutParams.
    timaCommonToolsbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(getActivity());
  }
}
