/*
 * Runs the search page for two kinds of lists, chosen once in onCreate. With TYPE_CITY it filters
 * the city names the view gives, and with any other type it filters every app flattened out of the
 * view's menu groups. Both adapters start empty, and a TextWatcher on the input calls search() on
 * every edit to swap in the matching items. A picked city is posted on EventBus before the page
 * closes, and a picked app is opened and recorded as recently used.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.ArgumentsBean;
import com.velranor.apppro.window.beans.CitySelectEvent;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.beans.SearchAppbean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.supercontract.WindowAppSearchContract;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperImageIdUtil;
import com.velranor.apppro.window.utils.SuperManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用搜索：输入时按名称筛选全部应用（type 1 时筛选城市），点选后打开应用或选定城市
 */
public class WindowAppSearchPresenterImpl implements WindowAppSearchContract.Presenter {

    /** type 为 1 时是城市搜索 */
    public static final int TYPE_CITY = 1;

    private WindowAppSearchContract.View mView;
    /**
     * Read by search() on every keystroke to choose which list is filtered.
     */
    private int type;
    private final List<SubMenusBean> allApps = new ArrayList<>();
    private final List<String> allCitys = new ArrayList<>();
    private BaseQuickAdapter<SubMenusBean, BaseViewHolder> appAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> cityAdapter;

    public WindowAppSearchPresenterImpl(WindowAppSearchContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onCreate(int type) {
        this.type = type;
        // Captured once as final so the app click listener can use it later to open apps.
        final Context context = mView.getRecycler().getContext();
        mView.getRecycler().setLayoutManager(new LinearLayoutManager(context));
        if (type == TYPE_CITY) {
            // A null city list from the view leaves allCitys empty, so no search ever matches.
            if (mView.getAllCitys() != null) {
                allCitys.addAll(mView.getAllCitys());
            }
            cityAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tima_app_search, new ArrayList<String>()) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    // City rows reuse the app row layout with its icon hidden.
                    helper.setGone(R.id.tima_search_item_icon, false);
                    helper.setText(R.id.tima_search_item_title, item);
                }
            };
            cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The picked city is posted with code 1 before the page exits and goes back.
                EventBus.getDefault().post(new CitySelectEvent(1, cityAdapter.getItem(position)));
                mView.exitAllCity();
                mView.back();
            });
            mView.getRecycler().setAdapter(cityAdapter);
        } else {
            // The apps from all groups are merged into one flat list. Groups with a null subMenus
            // list are skipped.
            SearchAppbean searchAppbean = mView.getAllMenus();
            if (searchAppbean != null && searchAppbean.getAllMenus() != null) {
                for (LoveCarManageBean.AllMenusBean menus : searchAppbean.getAllMenus()) {
                    if (menus.getSubMenus() != null) {
                        allApps.addAll(menus.getSubMenus());
                    }
                }
            }
            appAdapter = new BaseQuickAdapter<SubMenusBean, BaseViewHolder>(R.layout.item_tima_app_search, new ArrayList<SubMenusBean>()) {
                @Override
                protected void convert(BaseViewHolder helper, SubMenusBean item) {
                    helper.setImageResource(R.id.tima_search_item_icon, SuperImageIdUtil.getAppManageIdbyIconCode(item.getIconCode()));
                    helper.setText(R.id.tima_search_item_title, item.getMenuTitle());
                }
            };
            appAdapter.setOnItemClickListener((adapter, view, position) -> {
                SubMenusBean bean = appAdapter.getItem(position);
                if (!TextUtils.isEmpty(bean.getArguments())) {
                    MyAppUtils.onAppClick(context, new Gson().fromJson(bean.getArguments(), ArgumentsBean.class));
                }
                SuperManage.mainMethodInstance().httpRecentUse(context, bean.getMenuId());
            });
            mView.getRecycler().setAdapter(appAdapter);
        }
        mView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box with only spaces counts as empty and clears the
                // results.
                search(s.toString().trim());
            }
        });
    }

    /** 名称包含关键字的应用（或城市）；关键字为空时不显示 */
    private void search(String key) {
        if (type == TYPE_CITY) {
            List<String> found = new ArrayList<>();
            for (String city : allCitys) {
                // An empty key matches nothing, so clearing the box empties the list instead of
                // showing everything.
                if (!key.isEmpty() && city.contains(key)) {
                    found.add(city);
                }
            }
            cityAdapter.setNewData(found);
        } else {
            List<SubMenusBean> found = new ArrayList<>();
            // The same app can sit in several groups. Keeping seen menuIds shows it once: an app
            // with id 5 in two groups that both match gives one row.
            List<Integer> ids = new ArrayList<>();
            for (SubMenusBean app : allApps) {
                // Apps with no title are skipped, not matched.
                if (!key.isEmpty() && app.getMenuTitle() != null && app.getMenuTitle().contains(key)
                        && !ids.contains(app.getMenuId())) {
                    ids.add(app.getMenuId());
                    found.add(app);
                }
            }
            appAdapter.setNewData(found);
        }
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.tima_newcommon_back) {
            mView.back();
        } else if (viewId == R.id.tima_search_input_delete) {
            // Clearing the text fires afterTextChanged, so search("") runs and empties the results
            // too.
            mView.getEditText().setText("");
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
