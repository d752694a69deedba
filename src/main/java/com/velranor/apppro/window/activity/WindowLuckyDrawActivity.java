/*
 * Hosts a refreshable, paged list of lucky-draw activities whose loading is driven by
 * WindowLuckyDrawPresenter. The activity only supplies views when asked: the RecyclerView, the
 * SwipeRefreshLayout and an empty-state view. It also shows toasts and closes when told to, and it
 * forwards clicks and lifecycle calls to the presenter.
 */
package com.velranor.apppro.window.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowLuckyDrawContract;
import com.velranor.apppro.window.superpresenter.WindowLuckyDrawPresenter;

/**
 * 抽奖活动：服务器的活动列表，下拉刷新，上拉加载
 */
public class WindowLuckyDrawActivity extends BaseActivity implements WindowLuckyDrawContract.View {

    private WindowLuckyDrawContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("抽奖活动");
        // The lambda reads presenter only when clicked, so assigning the field on the next line is
        // early enough.
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> presenter.onClick(v.getId()));
        presenter = new WindowLuckyDrawPresenter(this);
        presenter.onCreate();
    }

    @Override
    public RecyclerView getRecycler() {
        return (RecyclerView) findViewById(R.id.lucky_draw_recycler);
    }

    @Override
    public SwipeRefreshLayout getSwipe() {
        return (SwipeRefreshLayout) findViewById(R.id.lucky_draw_swipe);
    }

    @Override
    public View getEmpty() {
        // Builds a new view on every call, filling its parent and centering the no-activities
        // text.
        TextView empty = new TextView(this);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无活动");
        return empty;
    }

    @Override
    public void showToast(String msg) {
        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
