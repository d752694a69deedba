/*
 * Drives a paged, pull-to-refresh list of FragmentConsultItemBean.DataBean items. The presenter is
 * both the SwipeRefreshLayout refresh listener and the adapter's load-more listener; onCreate
 * wires both and starts the first fetch. A first-page fetch clears dataBeans and replaces the
 * adapter contents. Later pages are appended, and page with totalPages decides when load-more
 * ends. Each fetch hands the model a new OnDataListener whose requstData reads page when asked and
 * whose callbacks update the swipe indicator, adapter and toasts.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velranor.app.R;
import com.velranor.apppro.window.adapter.LuckyDrawAdapter;
import com.velranor.apppro.window.beans.FragmentConsultItemBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowLuckyDrawContract;
import com.velranor.apppro.window.supermodel.WindowLuckyDrawModel;
import com.velranor.apppro.window.utils.SuperLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WindowLuckyDrawPresenter implements WindowLuckyDrawContract.Presenter,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    private WindowLuckyDrawContract.View mView;
    private WindowLuckyDrawContract.Model mModel;
    private LuckyDrawAdapter adapter;
    /**
     * Holds the recycler's context so the layout manager can be built without the presenter
     * keeping a strong reference to it.
     */
    WeakReference<Context> weakReference;

    private static final String TAG = "WindowLuckyDrawPresente";
    /**
     * Stops onRefresh from starting a second first-page fetch while one is pending; both callbacks
     * of the first-page listener reset it.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based, so the last valid page index is totalPages - 1.
     */
    private int page = 0;  //页码
    private int totalPages = 0; //总页数
    /**
     * Backing list given to the adapter; getNewLuckyData clears and refills this same list.
     */
    List<FragmentConsultItemBean.DataBean> dataBeans = new ArrayList<>();

    public WindowLuckyDrawPresenter(WindowLuckyDrawContract.View view){
        mView = view;
        mModel = new WindowLuckyDrawModel();
        // getRecycler is already called in the constructor, so the view must have its RecyclerView
        // ready before the presenter is created.
        weakReference = new WeakReference<>(mView.getRecycler().getContext());
    }

    @Override
    public void onCreate() {
        // Swipe and list setup come first because getNewLuckyData uses both the adapter and the
        // swipe indicator.
        stfSetting(mView.getSwipe());
        rlSetting(mView.getRecycler());
        getNewLuckyData();
    }

    /**
     * 列表设置
     *   1：保持不动的数据源
     *   2：设置占位图
     *   3：设置没有更多了
     * @param recycler
     */
    private void rlSetting(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(weakReference.get()));
        recycler.setAdapter( adapter = new LuckyDrawAdapter(dataBeans));
        //当不足一页的时候关闭上拉加载  记得  开启模式
        adapter.disableLoadMoreIfNotFullPage(recycler);
        adapter.setEmptyView(mView.getEmpty());
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this,recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 下拉刷新设置
     * @param swipe
     */
    private void stfSetting(SwipeRefreshLayout swipe) {
        swipe.setColorSchemeResources(R.color.tima_message_centercolor);
        swipe.setOnRefreshListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == com.velranor.apppro.window.R.id.tima_newcommon_back) {
            mView.back();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // With totalPages 3, pages 0 and 1 request the next page; at page 2 the test 2 < 2 fails
        // and load-more ends. totalPages of 0 or 1 ends it at the first request.
        if(page<totalPages-1) {
            page++;
            getMoreLuckyData();
        }else {
            adapter.loadMoreEnd(true);
            // The toast appears only once more than three items are listed.
            if (dataBeans.size()>3) {
                mView.showToast("没有更多了");
            }
        }
    }

    private void getNewLuckyData() {
        //清空原来的
        dataBeans.clear();
        // Clearing and notifying before the request shows an empty list while loading, and
        // load-more stays off so a scroll cannot start a page fetch during the refresh.
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(false);
        //刷新圆圈
        mView.getSwipe().setRefreshing(true);

        mModel.setOnLuckyListener(new OnDataListener() {
            @Override
            public void successData(String success) {
                SuperLogUtils.i(TAG,success);
                mView.getSwipe().setRefreshing(false);
                FragmentConsultItemBean bean = new Gson().fromJson(success, FragmentConsultItemBean.class);
                // totalPages is taken only from first-page responses and bounds later load-more
                // requests.
                totalPages = bean.getPageable().getTotalPages();
                dataBeans.addAll(bean.getData());
                adapter.setNewData(dataBeans);
                // Checked again after new data, so load-more stays off when the first page does
                // not fill the screen.
                adapter.disableLoadMoreIfNotFullPage(mView.getRecycler());
                isRefresh = false;
            }

            @Override
            public void failData(String fail) {
                SuperLogUtils.i(TAG,fail);
                if (mView!=null) {
                    mView.getSwipe().setRefreshing(false);
                    mView.showToast(fail);
                }
                isRefresh = false;
            }

            @Override
            public Map<String, String> requstData() {
                // page is read when the model asks for it, so it carries the 0 that onRefresh set.
                return Collections.singletonMap("page", "" + page);
            }
        });
    }

    private void getMoreLuckyData() {
        // Refresh is disabled while a later page loads, so a refresh cannot reset page
        // mid-request; both callbacks turn it back on.
        mView.getSwipe().setEnabled(false);

        mModel.setOnLuckyListener(new OnDataListener() {
            @Override
            public void successData(String success) {
                SuperLogUtils.i(TAG,success);
                mView.getSwipe().setEnabled(true);
                adapter.loadMoreComplete();
                // Appended straight to the adapter; totalPages is not updated from later pages.
                adapter.addData(new Gson().fromJson(success, FragmentConsultItemBean.class).getData());
            }

            @Override
            public void failData(String fail) {
                SuperLogUtils.i(TAG,fail);
                // The page did not come: load-more asks for the same page again.
                page--;
                adapter.loadMoreComplete();
                if (mView!=null) {
                    mView.getSwipe().setEnabled(true);
                    mView.showToast(fail);
                }
            }

            @Override
            public Map<String, String> requstData() {
                return Collections.singletonMap("page", "" + page);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            // Resetting to 0 before the fetch makes requstData ask for the first page.
            page = 0;
            getNewLuckyData();
        }
    }


    @Override
    public void onDestroy() {
        mModel = null;
        mView = null;
    }

}
