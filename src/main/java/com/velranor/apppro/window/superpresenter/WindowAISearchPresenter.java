/*
 * Sets up the self-service search page. A header with three buttons sits above a list filled with
 * common questions from the server. onCreate wires the list and starts the request, and every
 * click, from the header or the page, goes through onClick to a view method. onDestroy clears the
 * view, and the async answer checks for that before touching the screen.
 */
package com.velranor.apppro.window.superpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.FaqAdapter;
import com.velranor.apppro.window.beans.FaqBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowAISearchContract;
import com.velranor.apppro.window.supermodel.WindowFaqModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;

import java.util.Map;

/**
 * 自助查询：列表头部是在线客服、电话客服、全部问题三个入口，下面是服务器给出的常见问题
 */
public class WindowAISearchPresenter implements WindowAISearchContract.Presenter {

    /**
     * Set to null in onDestroy, and the request callback checks this field before using it.
     */
    private WindowAISearchContract.View view;
    private WindowAISearchContract.Model model;
    private FaqAdapter adapter;

    public WindowAISearchPresenter(WindowAISearchContract.View view) {
        this.view = view;
        model = new WindowFaqModelImpl();
    }

    @Override
    public void onCreate() {
        RecyclerView recycler = view.getRecycler();
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        adapter = new FaqAdapter();
        // attachToRoot is false because the adapter places the header itself through
        // addHeaderView.
        View header = LayoutInflater.from(recycler.getContext()).inflate(R.layout.tima_aisearch_header, recycler, false);
        // Each of the three header buttons sends its own id back into onClick, so all navigation
        // is decided in one place.
        for (int id : new int[]{R.id.tima_aisearch_online, R.id.tima_aisearch_call, R.id.tima_aisearch_all}) {
            header.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WindowAISearchPresenter.this.onClick(v.getId());
                }
            });
        }
        adapter.addHeaderView(header);
        recycler.setAdapter(adapter);
        // Sends no parameters, since requstData returns null. On success the result replaces the
        // whole list, and on a server error the errmsg is shown instead.
        model.getCommonQuestions(new OnDataListener() {
            @Override
            public void successData(String success) {
                // The JSON is parsed before the view check, so a reply that comes after onDestroy
                // is still parsed, but then dropped.
                FaqBean bean = new Gson().fromJson(success, FaqBean.class);
                if (view == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    adapter.setNewData(bean.getData());
                } else {
                    view.showToast(bean.getErrmsg());
                }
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
    public void onClick(int id) {
        // The search button opens the question page in mode 1, which is search, and the header's
        // all-questions entry opens it in mode 0, which is the full list.
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_search_btn) {
            view.gotoAllQuestion(1);
        } else if (id == R.id.tima_aisearch_online) {
            view.gotoWeb();
        } else if (id == R.id.tima_aisearch_call) {
            view.gotoCall();
        } else if (id == R.id.tima_aisearch_all) {
            view.gotoAllQuestion(0);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
