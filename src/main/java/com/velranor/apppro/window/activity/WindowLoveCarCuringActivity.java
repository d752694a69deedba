/*
 * Shows the car-care screen: initView sets the title, then builds a presenter with this activity
 * as its view and calls its onCreate. The presenter reaches the banner and recycler through
 * getBanner and getRecycler. The back icon's click goes only to presenter.onClick, and back() is
 * there to finish the screen.
 */
package com.velranor.apppro.window.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowLoveCarCuringContract;
import com.velranor.apppro.window.superpresenter.WindowLoveCarCuringPresenterImpl;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.youth.banner.Banner;

/**
 * @Description : WindowLoveCarCuringActivity ：爱车养护
 */
public class WindowLoveCarCuringActivity extends BaseActivity implements WindowLoveCarCuringContract.View {
	@BindView(R.id.tima_newcommon_back)
	ImageView timaNewcommonBack;
	@BindView(R.id.tima_newcommon_title)
	TextView timaNewcommonTitle;
	@BindView(R.id.tima_home_lovecar_cbanner)
	Banner timaHomeLovecarCbanner;
	@BindView(R.id.tima_home_lovecar_crecycler)
	RecyclerView timaHomeLovecarCrecycler;
	@BindView(R.id.tima_common_actionbar)
	View timaCommonActionbar;

	/**
	 * Created in initView; onClick relies on it being set.
	 */
	private WindowLoveCarCuringContract.Presenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_timanet_home_lovecar_curing;
	}

	@Override
	public void initView() {
		timaNewcommonTitle.setText("爱车养护");

		presenter = new WindowLoveCarCuringPresenterImpl(this);
		presenter.onCreate();
	}

	@OnClick(R.id.tima_newcommon_back)
	public void onClick() {
		presenter.onClick();
	}

	@Override
	public RecyclerView getRecycler() {
		return timaHomeLovecarCrecycler;
	}

	@Override
	public Banner getBanner() {
		return timaHomeLovecarCbanner;
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void showToast(String msg) {
		// Prefixing an empty string turns a null msg into the text null instead of passing null to
		// makeText.
		Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onStart() {
		// Each start resizes the action bar placeholder to the status bar height after
		// super.onStart.
		super.onStart();
		//标题栏位置
		timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
	}

}
