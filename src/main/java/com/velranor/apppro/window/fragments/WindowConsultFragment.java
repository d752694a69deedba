/*
 * Shows a consult list screen as the passive view of an MVP pair. The fragment creates a
 * FragmentConsultPresenter in initView and passes lifecycle, visibility changes, clicks and
 * city-selection events on to it. The presenter fetches the widgets it needs through the getter
 * methods: the recycler, the swipe layout, the sort labels and arrows, and the popup content
 * views. It sends text, toasts and popups back through setCity, showMessage and showPopWindow. The
 * fragment registers with the default EventBus in onStart and unregisters in onDestroy, so
 * CitySelectEvent posts reach the presenter only while it is registered.
 */
package com.velranor.apppro.window.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.app.utils.PopupWindowUtils;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowCityActivity;
import com.velranor.apppro.window.base.BaseFragment;
import com.velranor.apppro.window.beans.CitySelectEvent;
import com.velranor.apppro.window.supercontract.FragmentConsultContract;
import com.velranor.apppro.window.superpresenter.FragmentConsultPresenter;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.common.CoordinatesBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP 入口
 */
public class WindowConsultFragment extends BaseFragment implements FragmentConsultContract.View {

    @BindView(R.id.text_dingwei)
    TextView textDingwei;
    @BindView(R.id.btn_menu2)
    LinearLayout btnMenu2;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.img_zixun_1)
    ImageView imgZixun1;
    @BindView(R.id.lv_zixun_bt)
    LinearLayout lvZixunBt;
    @BindView(R.id.view_xian_1)
    TextView viewXian1;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.img_sx_2)
    ImageView imgSx2;
    @BindView(R.id.lv_shaixuan_bt)
    LinearLayout lvShaixuanBt;
    @BindView(R.id.consult_recycler)
    RecyclerView consultRecycler;
    @BindView(R.id.consult_swipelayout)
    SwipeRefreshLayout consultSwipelayout;
    @BindView(R.id.img_title_type2)
    ImageView imgTitleType2;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    /**
     * Assigned only in initView, and every forwarding method below dereferences it, so none of
     * them may run before initView.
     */
    FragmentConsultContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tima_consult;
    }

    /**
     * The presenter is built with this fragment as its view before onCreate is called, so any
     * callback the presenter makes during onCreate already has a view to reach.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 初始化 P 层
        presenter = new FragmentConsultPresenter(this);
        // Presenter 上线
        presenter.onCreate();
    }

    /**
     * The base class handles the show or hide change first, then the presenter gets the flag,
     * where true means the fragment is now hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.isHidden(hidden);
    }

    /**
     * A single handler serves the city button and the two sort and filter bars, and the presenter
     * receives only the view id to branch on.
     */
    @OnClick({R.id.btn_menu2, R.id.lv_zixun_bt, R.id.lv_shaixuan_bt})
    public void onViewClicked(View view) {
        presenter.onClick(view.getId());
    }

    /**
     * Priority 99 lets this handler run ahead of lower-priority subscribers to the same event in
     * the same thread mode, and MAIN delivery lets the presenter touch views directly.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void selectEvent(CitySelectEvent event) {
        // 主线程中执行
        presenter.onEventMain(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a repeated onStart (after onStop) from registering twice,
        // which EventBus rejects with an exception, and registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Concatenating with an empty string means a null msg is shown as the text "null" instead
        // of null reaching makeText.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> selectCity() {
        return null;
    }

    @Override
    public void setCity(String city) {
        // As in showMessage, a null city is displayed as "null".
        textDingwei.setText("" + city);
    }

    /**
     * Launched with startActivity, not for a result, so no value comes back through
     * onActivityResult here.
     */
    @Override
    public void gotoSelectCity() {
        Intent intent = new Intent(context, WindowCityActivity.class);
        startActivity(intent);
    }

    @Override
    public RecyclerView consultRecycler() {
        return consultRecycler;
    }

    @Override
    public SwipeRefreshLayout consultSwipe() {
        return consultSwipelayout;
    }

    @Override
    public String firstCity() {
        // Falls back to an empty string when no coordinates are stored, but a bean whose city is
        // null still returns null.
        CoordinatesBean coordinatesBean = SuperCommonImplUtils.getSuperCommon().getCoordinatesBean(context);
        return coordinatesBean == null ? "" : coordinatesBean.getmCity();
    }

    @Override
    public ImageView imgZixun1() {
        return imgZixun1;
    }

    @Override
    public ImageView imgsx2() {
        return imgSx2;
    }

    @Override
    public TextView tvZiXun() {
        return tvZixun;
    }

    @Override
    public TextView tvShaiXuan() {
        return tvShaixuan;
    }

    @Override
    public void showPopWindow(PopupWindow popupWindow, int type) {
        // Type 1 anchors the popup under the consult bar and type 2 under the filter bar, and any
        // other type shows nothing.
        if (type == 1) {
            PopupWindowUtils.showHelper(getActivity(), popupWindow, lvZixunBt);
        } else if (type == 2) {
            PopupWindowUtils.showHelper(getActivity(), popupWindow, lvShaixuanBt);
        }
    }

    /**
     * Each call inflates a fresh, parentless view that the caller owns; popWindowView2 and
     * popWindowView3 differ only in the layout inflated.
     */
    @Override
    public View popWindowView1() {
        return getActivity().getLayoutInflater().inflate(R.layout.pop_new_sort, null);
    }

    @Override
    public View popWindowView2() {
        return getActivity().getLayoutInflater().inflate(R.layout.pop_gas_sort, null);
    }

    @Override
    public View popWindowView3() {
        return getActivity().getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, null);
    }

    @Override
    public View emptyView() {
        // Full-size layout params are set by hand because inflating with a null root discards the
        // width and height declared in the layout file.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_consult_empty, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * presenter.onDestroy runs before the base teardown, and the EventBus registration made in
     * onStart is dropped last.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
