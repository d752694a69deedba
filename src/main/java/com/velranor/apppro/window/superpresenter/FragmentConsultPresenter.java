/*
 * Drives a paged news list screen: it wires the view's RecyclerView and SwipeRefreshLayout, loads
 * filter labels once, and fetches list pages through the model with region, label and type
 * parameters. A fresh load, started by the first time the screen is shown, a pull-to-refresh, a
 * city event or a choice in either popup, resets the page to 0 and clears the shared item list.
 * Load-more then asks for the next page until totalPages is reached. Two full-screen popups share
 * one PopupWindow field: one picks the type (s_bigType), the other toggles labels whose checked
 * ids become labelCode.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velranor.app.R;
import com.velranor.apppro.window.adapter.FragmentConsultAdatper;
import com.velranor.apppro.window.beans.CitySelectEvent;
import com.velranor.apppro.window.beans.FragmentConsultItemBean;
import com.velranor.apppro.window.beans.FragmentConsultLabelBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.FragmentConsultContract;
import com.velranor.apppro.window.supermodel.FragmentConsultModel;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the contract presenter, the swipe refresh listener, the item click listener and the
 * load-more listener, so every user action on the list comes back to this one object.
 */
public class FragmentConsultPresenter implements FragmentConsultContract.Presenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "FragmentConsultPresente";
    /**
     * Empty means "not chosen yet": both request maps then send mView.firstCity() instead.
     */
    private String cityName = "";
    /**
     * Comma-joined ids of the checked labels, for example "3,7"; empty sends no label filter.
     */
    private String labelCode = "";
    /**
     * Zero-based page index sent as "page". Every fresh load starts again from 0.
     */
    private int page = 0;
    /**
     * Page count from the last successful fresh load; onLoadMoreRequested allows pages 0 to
     * totalPages - 1.
     */
    private int totalPages = 0;
    /**
     * Set by onRefresh and cleared by either fresh-load callback, so a second pull before the
     * answer starts no new request.
     */
    private boolean isRefresh = false;
    /**
     * Holds whichever popup was shown last; each opener dismisses it first, so at most one popup
     * made here is open.
     */
    private PopupWindow popupWindow;
    private RecyclerView lv_type;

    /**
     * The very list handed to the adapter, so clearing or filling it changes the rows on screen.
     */
    private List<FragmentConsultItemBean.DataBean> consultBeans;
    private FragmentConsultAdatper adatper;
    private FragmentConsultContract.View mView;
    private FragmentConsultContract.Model mModel;
    private BaseQuickAdapter<FragmentConsultLabelBean.DataBean, BaseViewHolder> labelAdapter;
    private List<FragmentConsultLabelBean.DataBean> consultLabelBeans;


    /**
     * Type sent as s_bigType: the type popup sets 1 for its first row and 2 for its second.
     */
    private int s_bigType = 1;

    /**
     * 构造方法
     */
    public FragmentConsultPresenter(FragmentConsultContract.View mView) {
        consultBeans = new LinkedList<>();
        consultLabelBeans = new ArrayList<>();
        this.mView = mView;
        mModel = new FragmentConsultModel();
        // Requires the view's RecyclerView to exist already; its Context is later used for layout
        // managers, colors and the web view call.
        weakReference = new WeakReference<>(mView.consultRecycler().getContext());
    }

    private WeakReference<Context> weakReference;

    @Override
    public void onCreate() {
        if (mView != null) {
            cityName = mView.firstCity();
            recyclerSetting(mView.consultRecycler());
            swipeSetting(mView.consultSwipe());
            // The labels arrive asynchronously; until they do, the filter button only shows a
            // message.
            getLabelInfo();
        }
    }

    private void swipeSetting(SwipeRefreshLayout swipe) {
        swipe.setColorSchemeResources(R.color.tima_message_centercolor);
        swipe.setOnRefreshListener(this);
    }

    /**
     * 设置RecyclerView
     */
    private void recyclerSetting(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(weakReference.get());
        recyclerView.setLayoutManager(linearLayoutManager);
        adatper = new FragmentConsultAdatper(consultBeans);
        recyclerView.setAdapter(adatper);
        adatper.setEmptyView(mView.emptyView());
        adatper.setOnItemClickListener(this);
        // Stops load-more from firing while the first screen of rows is not yet filled.
        adatper.disableLoadMoreIfNotFullPage(recyclerView);
        adatper.openLoadAnimation();
        adatper.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == com.velranor.apppro.window.R.id.btn_menu2) {
            mView.gotoSelectCity();
        } else if (viewId == com.velranor.apppro.window.R.id.lv_zixun_bt) {
            if (mView != null) {
                consultType();
            }
        } else if (viewId == com.velranor.apppro.window.R.id.lv_shaixuan_bt) {
            // The filter popup opens only once getLabelInfo has filled at least one label.
            if (consultLabelBeans.size() > 0) {
                if (mView != null) {
                    consultLabel();
                }
            } else {
                if (mView != null) {
                    mView.showMessage("无筛选类型可选");
                }
            }
        }
    }


    /**
     * Shows the label filter popup; checked flags live on the label beans, so a reopened popup
     * shows the earlier choice until Confirm rebuilds labelCode.
     */
    private void consultLabel() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Marks the filter tab as active; the dismiss listener below turns it back to gray.
        mView.imgsx2().setImageResource(com.velranor.apppro.window.R.mipmap.yonyou_btn_czxsd_openred2);
        mView.tvShaiXuan().setTextColor(weakReference.get().getResources().getColor(com.velranor.apppro.window.R.color.themeColor));

        View contentView = mView.popWindowView1();
        lv_type = (RecyclerView) contentView.findViewById(com.velranor.apppro.window.R.id.lv_type);
        Button btn_queding = (Button) contentView.findViewById(com.velranor.apppro.window.R.id.queding_bt);

        // Labels are laid out three to a row.
        lv_type.setLayoutManager(new GridLayoutManager(weakReference.get(), 3));
        // The adapter is built on consultLabelBeans itself, so toggles write straight into the
        // shared label list.
        labelAdapter = new BaseQuickAdapter<FragmentConsultLabelBean.DataBean, BaseViewHolder>(com.velranor.apppro.window.R.layout.item_recycler_new, consultLabelBeans) {
            @Override
            protected void convert(BaseViewHolder helper, FragmentConsultLabelBean.DataBean item) {
                helper.setText(com.velranor.apppro.window.R.id.new_recycler_tv, item.getTitle());
                if (item.isChecked()) {
                    helper.setBackgroundRes(com.velranor.apppro.window.R.id.new_recycler_tv, com.velranor.apppro.window.R.drawable.bg_new_recycler_tv_red);
                    helper.setTextColor(com.velranor.apppro.window.R.id.new_recycler_tv, weakReference.get().getResources()
                            .getColor(com.velranor.apppro.window.R.color.themeColor));
                } else {
                    helper.setBackgroundRes(com.velranor.apppro.window.R.id.new_recycler_tv, com.velranor.apppro.window.R.drawable.bg_new_recycler_tv_hui);
                    helper.setTextColor(com.velranor.apppro.window.R.id.new_recycler_tv, weakReference.get().getResources()
                            .getColor(com.velranor.apppro.window.R.color.gray));
                }
            }
        };
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FragmentConsultLabelBean.DataBean dataBean = consultLabelBeans.get(position);
                // Only flips the flag; the request waits for the Confirm button.
                dataBean.setChecked(!dataBean.isChecked());
                labelAdapter.notifyDataSetChanged();
            }
        });
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: labels 3 and 7 checked gives "3,7," and the trailing comma is cut off
                // below, leaving "3,7".
                StringBuilder buffer = new StringBuilder();
                if (consultLabelBeans != null) {
                    for (FragmentConsultLabelBean.DataBean consultLabelBean : consultLabelBeans) {
                        if (consultLabelBean.isChecked()) {
                            buffer.append(consultLabelBean.getLabelId());
                            buffer.append(",");
                        }
                    }
                    String ids = buffer.toString();
                    // Nothing checked: the next request goes without a label filter. Closing the
                    // popup any other way keeps the filter as it was.
                    labelCode = TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
                    getNewConsultData();
                }
                // Dismissing here also fires the dismiss listener that resets the tab look.
                popupWindow.dismiss();
            }
        });
        lv_type.setAdapter(labelAdapter);

        // The popup covers the whole window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);// 加上这个popupWindow中的ListView才可以接收点击事件
        popupWindow.setOutsideTouchable(true);//加上这个点击non view popupwindow消失
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every dismiss, including the one made when the other popup opens, so the tab
        // never stays highlighted.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mView.imgsx2().setImageResource(com.velranor.apppro.window.R.mipmap.yonyou_ico_common_jtx);
                mView.tvShaiXuan().setTextColor(Color.GRAY);
            }
        });
        // Passes 2, where consultType passes 1 for its own popup.
        mView.showPopWindow(popupWindow, 2);
    }

    private void consultType() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final int[] is = {0, 0};

        mView.imgZixun1().setImageResource(com.velranor.apppro.window.R.mipmap.yonyou_btn_czxsd_openred2);
        mView.tvZiXun().setTextColor(weakReference.get().getResources().getColor(com.velranor.apppro.window.R.color.themeColor));

        // Shows the type popup; unlike the label popup, any row click starts a fresh load at once.
        View contentView = mView.popWindowView2();
        ListView lv_type = (ListView) contentView.findViewById(com.velranor.apppro.window.R.id.lv_type);

        final String[] sorts = {"江铃资讯", "经销商资讯"};
        lv_type.setAdapter(new ArrayAdapter<String>
                (weakReference.get(), android.R.layout.simple_expandable_list_item_1, sorts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is a new view from the view layer, set up in full here each time it is
                // drawn.
                View view = mView.popWindowView3();
                ((TextView) view).setText(sorts[position]);
                ((TextView) view).setTextSize(14);
                // The row whose text matches the tab's current label is drawn in the theme color;
                // "" + turns the CharSequence into a String for equals.
                if (("" + mView.tvZiXun().getText()).equals(sorts[position])) {
                    ((TextView) view).setTextColor(weakReference.get().getResources()
                            .getColor(com.velranor.apppro.window.R.color.themeColor));
                } else {
                    ((TextView) view).setTextColor(Color.BLACK);
                }
                // Padding values are in pixels, not dp.
                view.setPadding(150, 40, 10, 40);
                return view;
            }
        });
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tab text changes before the reload, so the next popup highlights this row.
                mView.tvZiXun().setText(sorts[position]);
                if (position == 0) {
                    s_bigType = 1;
                    popupWindow.dismiss();
                } else if (position == 1) {
                    s_bigType = 2;
                    popupWindow.dismiss();
                }
                // Runs for any clicked position; with two rows, s_bigType is always set before it.
                getNewConsultData();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);// 加上这个popupWindow中的ListView才可以接收点击事件
        popupWindow.setOutsideTouchable(true);//加上这个点击non view popupwindow消失
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mView.imgZixun1().setImageResource(com.velranor.apppro.window.R.mipmap.yonyou_ico_common_jtx);
                mView.tvZiXun().setTextColor(Color.GRAY);
            }
        });
        mView.showPopWindow(popupWindow, 1);
    }


    /**
     * Event接收城市
     */
    @Override
    public void onEventMain(CitySelectEvent event) {
        // Events with any other code are ignored.
        if (event.code == 1) {
            cityName = event.cityName;
            if (mView != null) {
                mView.setCity(cityName);
                getNewConsultData();
            }
        }
    }

    /**
     * True until the screen is first shown, so the first fresh load happens only once by this
     * path.
     */
    private boolean isFisrtGo = true;

    @Override
    public void isHidden(boolean ishidden) {
        if (!ishidden) {
            if (isFisrtGo) {
                isFisrtGo = false;
                getNewConsultData();
            }
        }
    }

    /**
     * 获取最新
     */
    private void getNewConsultData() {
        // Locks on the class object, shared by every instance of this presenter.
        synchronized (FragmentConsultPresenter.class) {
            page = 0;
            // Empties the shared list before the request, and tells the adapter so the list shows
            // no rows that are gone. The next success callback refills it from scratch.
            consultBeans.clear();
            adatper.notifyDataSetChanged();
            adatper.setEnableLoadMore(false);
            mView.consultSwipe().setRefreshing(true);
            // The model gets a listener whose requstData supplies the parameters and whose
            // callbacks apply the answer.
            mModel.setOnConsultDataListener(new OnDataListener() {
                @Override
                public void successData(String success) {
                    SuperLogUtils.i(TAG, success);
                    // Reset whatever the answer holds, so a later pull-to-refresh is not ignored.
                    isRefresh = false;
                    try {
                        mView.consultSwipe().setRefreshing(false);
                        // Re-checks fill state on the cleared list before the new rows arrive.
                        adatper.disableLoadMoreIfNotFullPage(mView.consultRecycler());
                        FragmentConsultItemBean fragmentConsultItemBean
                                = new Gson().fromJson(success, FragmentConsultItemBean.class);
                        if (fragmentConsultItemBean != null) {
                            // Example: totalPages 5 lets load-more go up to page 4.
                            totalPages = fragmentConsultItemBean.getPageable().getTotalPages();
                            // consultBeans was cleared above, so these rows replace the old ones.
                            consultBeans.addAll(fragmentConsultItemBean.getData());
                            adatper.setNewData(consultBeans);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failData(String fail) {
                    SuperLogUtils.i(TAG, fail);
                    if (mView != null) {
                        mView.consultSwipe().setRefreshing(false);
                        mView.showMessage(fail);
                    }
                    // Also cleared on failure, so a pull-to-refresh can try again.
                    isRefresh = false;
                }

                @Override
                public Map<String, String> requstData() {
                    // Same keys as the load-more map; only the value of page differs between the
                    // two.
                    Map<String, String> map = new HashMap<>(10);
                    map.put("page", "" + page);
                    map.put("s_regionName", TextUtils.isEmpty(cityName) ? mView.firstCity() : cityName);
                    map.put("s_labelCode", labelCode);
                    map.put("s_bigType", "" + s_bigType);
                    return map;
                }
            });
        }
    }


    /**
     * 获取更多
     */
    private void getMoreConsultData() {
        // Pull-to-refresh stays off while a further page loads; both callbacks turn it back on.
        mView.consultSwipe().setEnabled(false);
        mModel.setOnConsultDataListener(new OnDataListener() {
            @Override
            public void successData(String success) {
                SuperLogUtils.i(TAG, success);
                try {
                    mView.consultSwipe().setEnabled(true);
                    adatper.loadMoreComplete();
                    FragmentConsultItemBean fragmentConsultItemBean
                            = new Gson().fromJson(success, FragmentConsultItemBean.class);
                    if (fragmentConsultItemBean != null) {
                        // Appends after the existing rows, and page keeps the index just loaded.
                        adatper.addData(fragmentConsultItemBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failData(String fail) {
                SuperLogUtils.i(TAG, fail);
                // The page did not come: end the adapter's loading so load-more can ask for the
                // same page again.
                page--;
                adatper.loadMoreComplete();
                if (mView != null) {
                    mView.consultSwipe().setEnabled(true);
                    mView.showMessage(fail);
                }
            }

            @Override
            public Map<String, String> requstData() {
                Map<String, String> map = new HashMap<>(10);
                map.put("page", "" + page);
                map.put("s_regionName", TextUtils.isEmpty(cityName) ? mView.firstCity() : cityName);
                map.put("s_labelCode", labelCode);
                map.put("s_bigType", "" + s_bigType);
                return map;
            }
        });
    }

    /**
     * Loads the filter labels once, from onCreate; requstData returns null, so this request
     * carries no parameters from here.
     */
    private void getLabelInfo() {
        mModel.setOnInfoLabal(new OnDataListener() {
            @Override
            public void successData(String success) {
                SuperLogUtils.i(TAG, success);
                try {
                    FragmentConsultLabelBean fragmentConsultLabelBean =
                            new Gson().fromJson(success, FragmentConsultLabelBean.class);
                    if (fragmentConsultLabelBean != null) {
                        // A successful answer replaces the whole label list, checked flags
                        // included.
                        consultLabelBeans.clear();
                        consultLabelBeans.addAll(fragmentConsultLabelBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failData(String fail) {
                // On failure the label list stays as it was, empty on the first try.
                SuperLogUtils.i(TAG, fail);
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        mModel = null;
        mView = null;
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a fresh load from a pull is still running.
        if (!isRefresh) {
            isRefresh = true;
            page = 0;
            getNewConsultData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SuperLogUtils.i(TAG, "click position=" + position);
        // Guards against a click position past the current rows, for example while a fresh load
        // has cleared the list.
        if (consultBeans.size() > position) {
            FragmentConsultItemBean.DataBean dataBean = consultBeans.get(position);
            SuperManage.mainMethodInstance().gotoWebView(
                    weakReference.get(), "新闻资讯", dataBean.getTargetUrl(),
                    dataBean.getPicUrl(), dataBean.getNewsTitle());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with totalPages 3: page 0 goes to 1, then 1 to 2, and at page 2 the end branch
        // runs.
        if (page < (totalPages - 1)) {
            page++;
            getMoreConsultData();
        } else {
            // Passing true hides the end-of-list footer rather than showing it.
            adatper.loadMoreEnd(true);
            // The "no more" message shows only when more than two rows are listed.
            if (consultBeans.size() > 2) {
                mView.showMessage("没有更多了");
            }
        }
    }
}
