/*
 * Shows one of three grouped app menus chosen by the "type" extra. The activity sets the title
 * itself and leaves the list to WindowLoveCarManagePresenterImpl. The presenter receives the type,
 * pulls the RecyclerView through getRecycler and asks the activity to close through back.
 */
package com.velranor.apppro.window.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowLoveCarManageContract;
import com.velranor.apppro.window.superpresenter.WindowLoveCarManagePresenterImpl;

/**
 * 爱车管理（extra "type"：0 爱车管理，1 预见性服务，2 查找车管家）：分组的应用菜单
 */
public class WindowLoveCarManageActivity extends BaseActivity implements WindowLoveCarManageContract.View {

    private static final String[] TITLES = {"爱车管理", "预见性服务", "查找车管家"};
    private WindowLoveCarManageContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_car_manage;
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText(TITLES[type >= 0 && type < TITLES.length ? type : 0]);
        presenter = new WindowLoveCarManagePresenterImpl(this, type);
        // Back is delegated to presenter.onClick rather than finishing directly.
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> presenter.onClick());
        presenter.onCreate();
    }

    @Override
    public RecyclerView getRecycler() {
        return (RecyclerView) findViewById(R.id.love_car_manage_recycler);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Gives the presenter its teardown before the activity itself is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
