/*
 * Drives the paged list of the user's feedback. onCreate gives a RecyclerView a linear layout and
 * a Feedback2Adapter, and registers this presenter as the pull-to-refresh, load-more and
 * item-click listener before starting the first load. onRefresh resets to page 1 and
 * onLoadMoreRequested moves to the next page. Both then call load, which asks the model for that
 * page of advice for the view's phone number and hands the parsed rows to SuperViewUtil.showPage.
 * Tapping a row opens the detail screen for that row's advice id.
 */
package com.velranor.apppro.window.superpresenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.Feedback2Adapter;
import com.velranor.apppro.window.beans.Feedback2Bean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowFeedback2Contract;
import com.velranor.apppro.window.supermodel.WindowFeedbackModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.util.Map;

/**
 * 我的反馈：下拉刷新、上拉加载下一页，点一条打开详情
 */
public class WindowFeedback2PresenterImpl implements WindowFeedback2Contract.Presenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows requested per page. The same value goes to the model and to showPage, so both agree on
     * how many rows a full page holds.
     */
    private static final int PAGE_SIZE = 10;

    private final WindowFeedback2Contract.View view;
    private final WindowFeedback2Contract.Model model;
    private Feedback2Adapter adapter;
    /**
     * Page to request next, starting at 1. onRefresh and onLoadMoreRequested write it, and load
     * reads it.
     */
    private int pageNo = 1;

    public WindowFeedback2PresenterImpl(WindowFeedback2Contract.View view) {
        this.view = view;
        model = new WindowFeedbackModelImpl();
    }

    @Override
    public void onCreate() {
        RecyclerView recycler = view.getRecyclerView();
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        adapter = new Feedback2Adapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(adapter);
        view.getSwipRefreshLayout().setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        load();
    }

    private void load() {
        // the page this answer is for: a refresh may start while a later page is loading
        final int page = pageNo;
        model.getAdviceList(view.getPhone(), page, PAGE_SIZE, new OnDataListener() {
            @Override
            public void successData(String success) {
                // The spinner stops before the body is parsed, so it also stops when the server
                // reports an error.
                view.getSwipRefreshLayout().setRefreshing(false);
                Feedback2Bean bean = new Gson().fromJson(success, Feedback2Bean.class);
                if (!bean.isSuccess()) {
                    view.showToast(bean.getErrmsg());
                    return;
                }
                // showPage gets the page number and the page size with the rows. For example it
                // receives page 1 after a refresh and page 3 after two load-more requests.
                SuperViewUtil.showPage(adapter, page, bean.getData(), PAGE_SIZE);
            }

            @Override
            public void failData(String fail) {
                view.getSwipRefreshLayout().setRefreshing(false);
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The field is reached through this. because the parameter named adapter hides it.
        view.gotoFeed3(this.adapter.getItem(position).getAdviceId());
    }

    @Override
    public void onClick(int id) {
        // Only the back button id is handled; other ids do nothing.
        if (id == R.id.tima_newcommon_back) {
            view.back();
        }
    }
}
