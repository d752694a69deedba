/*
 * Shows a paged introduction screen: a ViewPager with four indicator views below it and two
 * buttons. The pager is handed to WindowNewFeaturesPresenter through getViewPager. Taps on either
 * button go to the presenter by view id. The presenter can call gotoMain to close this screen and
 * open WindowMainActivity, or showToast to show a short message.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowNewFeaturesContract;
import com.velranor.apppro.window.superpresenter.WindowNewFeaturesPresenter;

public class WindowNewFeaturesActivity extends BaseActivity implements WindowNewFeaturesContract.View {

    @BindView(R.id.tima_nf_viewpager)
    ViewPager timaNfViewpager;
    @BindView(R.id.tima_nf_indicator1)
    View timaNfIndicator1;
    @BindView(R.id.tima_nf_indicator2)
    View timaNfIndicator2;
    @BindView(R.id.tima_nf_indicator3)
    View timaNfIndicator3;
    @BindView(R.id.tima_nf_indicator4)
    View timaNfIndicator4;
    @BindView(R.id.tima_nf_indicator)
    LinearLayout timaNfIndicator;
    @BindView(R.id.tima_nf_btn)
    View timaNfBtn;
    @BindView(R.id.tima_jp_btn)
    View timaJPBtn;
    WindowNewFeaturesContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tima_newfeatures;
    }

    @Override
    public void initView() {
        // Created in initView; onViewClicked and onDestroy use it without a null check.
        presenter = new WindowNewFeaturesPresenter(this);
        presenter.onCreate();
    }

    @OnClick({R.id.tima_nf_btn, R.id.tima_jp_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Unlike the other screens there is no fast-double-click filter here. Both button ids go
        // to the same presenter call.
        presenter.onClick(id);
    }



    @Override
    public void gotoMain() {
        // finish only schedules the close, so startActivity still runs. This screen leaves the
        // back stack, and Back from the main screen does not return here.
        finish();
        Intent intent = new Intent(this, WindowMainActivity.class);
        this.startActivity(intent);
    }

    @Override
    public ViewPager getViewPager() {
        return timaNfViewpager;
    }

    @Override
    public void changeVp(int position) {
    }

    @Override
    public void showToast(String value) {
        Toast.makeText(this, value + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
