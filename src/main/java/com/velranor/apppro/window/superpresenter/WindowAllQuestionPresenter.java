/*
 * Drives the question page in two modes chosen by the type passed to onCreate. Mode 0 shows a
 * paged list with pull-to-refresh and load-more, and mode 1 shows hot tags and search. pageNo is
 * shared by refresh and load-more, and each request keeps its own page number so its answer lands
 * in the right place. The inner Listener class holds the common parse, view-null and error
 * handling for list and search answers, and subclasses only say how to show the data.
 */
package com.velranor.apppro.window.superpresenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.FaqAdapter;
import com.velranor.apppro.window.beans.FaqBean;
import com.velranor.apppro.window.beans.FaqTagBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowAllQuestionContract;
import com.velranor.apppro.window.supermodel.WindowFaqModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;

/**
 * 全部问题：下拉刷新、上拉加载下一页；搜索：热门标签，点标签或输入文字按 faqTitle 搜索
 */
public class WindowAllQuestionPresenter implements WindowAllQuestionContract.Presenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent with every page request and also passed to showPage, so the helper can compare the
     * returned count against it.
     */
    private static final int PAGE_SIZE = 10;

    private WindowAllQuestionContract.View view;
    private WindowAllQuestionContract.Model model;
    private FaqAdapter adapter;
    /** 打开页面时的模式：0 全部问题，1 搜索 */
    private int startType;
    /**
     * Pages count from 1. onRefresh always resets to 1, and each load-more adds one before the
     * request.
     */
    private int pageNo = 1;

    public WindowAllQuestionPresenter(WindowAllQuestionContract.View view) {
        this.view = view;
        model = new WindowFaqModelImpl();
    }

    @Override
    public void onCreate(int type) {
        startType = type;
        RecyclerView recycler = view.getRecycler();
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        adapter = new FaqAdapter();
        recycler.setAdapter(adapter);
        // Refresh is always wired, but load-more is attached only in list mode, so search mode
        // never pages.
        view.getSwipeLayout().setOnRefreshListener(this);
        // Mode 0 loads page 1 at once. Any other type shows only the hot tags and leaves the list
        // empty until a search runs.
        if (type == 0) {
            adapter.setOnLoadMoreListener(this, recycler);
            onRefresh();
        } else {
            loadHotTags();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        loadPage();
    }

    private void loadPage() {
        // the page this answer is for: a refresh may start while a later page is loading
        final int page = pageNo;
        model.getAllQuestions(page, PAGE_SIZE, new Listener() {
            @Override
            void show(FaqBean bean) {
                // The spinner is stopped on every success, whether a pull-to-refresh or a
                // load-more started the request.
                view.getSwipeLayout().setRefreshing(false);
                // Passes the captured page and not the field, because pageNo may have changed
                // while this request was in flight.
                SuperViewUtil.showPage(adapter, page, bean.getData(), PAGE_SIZE);
            }
        });
    }

    private void loadHotTags() {
        model.getHotTags(new OnDataListener() {
            @Override
            public void successData(String success) {
                FaqTagBean bean = new Gson().fromJson(success, FaqTagBean.class);
                // A failed status is ignored here without a message, so the tag area just stays
                // empty.
                if (view == null || !bean.isSuccess()) {
                    return;
                }
                final TagFlowLayout flow = view.getTabFlow();
                flow.setAdapter(new TagAdapter<String>(bean.getData()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.tima_aisearch_tag, parent, false);
                        tag.setText(s);
                        return tag;
                    }
                });
                // A tap on a tag copies its text into the search box. Returning true marks the
                // click as handled.
                flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View tag, int position, FlowLayout parent) {
                        view.setEditText(((TextView) tag).getText().toString());
                        return true;
                    }
                });
            }

            @Override
            public void failData(String fail) {
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    @Override
    public void getNewUsualData(final String faqTitle) {
        // Search results replace the list in one go and load-more is turned off, so paging cannot
        // add list pages under search results. View type 2 is then shown.
        model.searchQuestions(faqTitle, new Listener() {
            @Override
            void show(FaqBean bean) {
                adapter.setNewData(bean.getData());
                adapter.setEnableLoadMore(false);
                view.isViewType(2);
            }
        });
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_search_btn) {
            // The search button switches to view type 1 and reloads the hot tags each time it is
            // pressed.
            view.isViewType(1);
            loadHotTags();
        } else if (id == R.id.tima_search_back) {
            // Back from search goes back to the paged list only if the page was opened in list
            // mode. Opened in search mode, it closes the page.
            if (startType == 0) {
                view.textContentDelete();
                view.isViewType(0);
                // Search turned load-more off, so the listener is set again before refreshing from
                // page 1.
                adapter.setOnLoadMoreListener(this, view.getRecycler());
                onRefresh();
            } else {
                view.back();
            }
        } else if (id == R.id.tima_search_input_delete) {
            view.textContentDelete();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /** 问题列表的回调：成功时交给 show，失败时提示 */
    private abstract class Listener implements OnDataListener {
        /**
         * Each caller gives its own display step. Parsing, the view check and error handling stay
         * the same for all list and search answers.
         */
        abstract void show(FaqBean bean);

        @Override
        public void successData(String success) {
            // Parsing runs before the view check, so a reply that comes after onDestroy is parsed
            // but not shown.
            FaqBean bean = new Gson().fromJson(success, FaqBean.class);
            if (view == null) {
                return;
            }
            if (bean.isSuccess()) {
                show(bean);
            } else {
                // A server error must also stop the refresh spinner, because show() is not reached
                // on this path.
                view.getSwipeLayout().setRefreshing(false);
                view.showToast(bean.getErrmsg());
            }
        }

        @Override
        public void failData(String fail) {
            // The spinner is stopped only while the view exists. The error is handed to
            // ExceptionHandler either way.
            if (view != null) {
                view.getSwipeLayout().setRefreshing(false);
            }
            ExceptionHandler.handleException(fail);
        }

        @Override
        public Map<String, String> requstData() {
            return null;
        }
    }
}
