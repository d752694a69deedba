/*
 * Keeps one search state (sort, region, keyword, bizType, location) and reloads page 1 through
 * loadShops whenever any part of it changes, so the list matches the current filters. Pulling down
 * reloads page 1, and pulling up asks for pageNo + 1, where pageNo only advances when a page
 * brings data. Regions are fetched on each tap and shown in a popup whose choice feeds back into
 * region. A tapped dealer is either returned to the caller or opened in ShopContentActivity,
 * depending on intent_type.
 */
package com.velranor.app.ui.school;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.https.Http;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.PopupWindowUtils;
import com.velranor.app.utils.Tools;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.common.CoordinatesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商查询：按距离或评分排序，按地区与名称筛选，上拉加载下一页。
 * "intent_type" 为 "baoyang"（选维修站）时点中的经销商以结果码 1002 带回，否则进经销商详情
 */
public class ShopSearchActivity extends BaseActivity {

    /**
     * Result code that carries the chosen dealer back when this screen was opened to pick a
     * maintenance station.
     */
    public static final int RESULT_SHOP = 1002;
    private static final int PAGE_SIZE = 10;

    View pop_setDown;
    ImageView img_left;
    RelativeLayout btnBack;
    TextView tv_tuijian;
    LinearLayout ly_diqu;
    RecyclerView rv_shopswarch;
    LinearLayout edt_school_search;
    RelativeLayout btn_menu2;
    LinearLayout jvli;
    LinearLayout pingjia;
    ImageView imageView_jvli;
    ImageView imageView_pingjia;
    ImageView img_close;
    TextView text_jvli;
    TextView text_pingfen;
    TextView shop_sousuo_textview;
    TextView text_dingwei;
    SwipyRefreshLayout srl_shopSearch;

    private EditText etSearch;
    private ShopAdapter adapter;
    private PopupWindow regionPop;
    private String intentType;
    private int bizType;
    /**
     * Either "distance" or "score". It is sent as is and also read by showSort to highlight a tab.
     */
    private String sort = "distance";
    /**
     * Empty means no region filter, which is what the 全部 entry maps to.
     */
    private String region = "";
    private String keyword = "";
    /**
     * The last page shown successfully; the next pull-up asks for pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * Null when locating failed, and then lat and lng are left out of the search.
     */
    private CoordinatesBean location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title2)).setText("经销商查询");
        ((TextView) findViewById(R.id.tv_menu2)).setText("定位");
        etSearch = (EditText) findViewById(R.id.et_school_search);
        intentType = getIntent().getStringExtra("intent_type");
        // Sent with both the dealer search and the region lookup.
        bizType = getIntent().getIntExtra("bizType", 0);
        tv_tuijian.setText("推荐经销商");

        adapter = new ShopAdapter(new ArrayList<ShopBean>());
        rv_shopswarch.setLayoutManager(new LinearLayoutManager(this));
        rv_shopswarch.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onShopClick(adapter.getItem(position));
            }
        });
        // BOTH enables pull-down refresh and pull-up loading on the same layout.
        srl_shopSearch.setDirection(SwipyRefreshLayoutDirection.BOTH);
        srl_shopSearch.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Example: with pageNo 3, pulling up requests page 4, while pulling down requests
                // page 1.
                loadShops(direction == SwipyRefreshLayoutDirection.TOP ? 1 : pageNo + 1);
            }
        });
        showSort();
        // Locating runs before the first load so that its coordinates can go into that request.
        locate();
        loadShops(1);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back2) {
            finish();
        } else if (id == R.id.btn_menu2) {
            // 重新定位
            locate();
            loadShops(1);
        } else if (id == R.id.jvli || id == R.id.pingjia) {
            // Both sort tabs share this branch, and the tapped id picks the sort value.
            sort = id == R.id.jvli ? "distance" : "score";
            showSort();
            loadShops(1);
        } else if (id == R.id.ly_diqu) {
            getRegions();
        } else if (id == R.id.edt_school_search) {
            etSearch.requestFocus();
        } else if (id == R.id.shop_sousuo_textview) {
            // The keyword changes only on tapping the search text, not while typing.
            keyword = etSearch.getText().toString().trim();
            loadShops(1);
        } else if (id == R.id.img_close) {
            // Clears both the field and keyword before the reload, which drops the name filter.
            etSearch.setText("");
            keyword = "";
            loadShops(1);
        }
    }

    private void onShopClick(ShopBean shop) {
        // Only the exact value "baoyang" returns a result. Null or any other value, such as
        // "shijia", opens the detail page.
        if ("baoyang".equals(intentType)) {
            Intent data = new Intent();
            data.putExtra("data", shop);
            // The caller reads the dealer from the "data" extra under result code 1002.
            setResult(RESULT_SHOP, data);
            finish();
        } else {
            Intent intent = new Intent(mContext, ShopContentActivity.class);
            intent.putExtra("data", shop);
            startActivity(intent);
        }
    }

    private void showSort() {
        boolean byDistance = "distance".equals(sort);
        // The selected tab gets the theme colour and its indicator. The other tab is grey with its
        // indicator INVISIBLE, which keeps its space so the tabs don't shift.
        int on = getResources().getColor(R.color.app_theme);
        text_jvli.setTextColor(byDistance ? on : Color.GRAY);
        text_pingfen.setTextColor(byDistance ? Color.GRAY : on);
        imageView_jvli.setVisibility(byDistance ? View.VISIBLE : View.INVISIBLE);
        imageView_pingjia.setVisibility(byDistance ? View.INVISIBLE : View.VISIBLE);
    }

    private void locate() {
        location = SuperCommonImplUtils.getSuperCommon().getCoordinatesBean(mContext);
        // Shows the city after the colon, or nothing there when no city is known.
        text_dingwei.setText(location == null ? "定位失败" : "当前位置：" + (location.getmCity() == null ? "" : location.getmCity()));
    }

    /** 第 page 页；第 1 页替换列表，之后的页接在后面 */
    private void loadShops(final int page) {
        Http http = new Http();
        http.addParams("pageNo", page + "");
        http.addParams("pageSize", PAGE_SIZE + "");
        http.addParams("sort", sort);
        http.addParams("region", region);
        http.addParams("keyword", keyword);
        http.addParams("bizType", bizType + "");
        if (location != null) {
            http.addParams("lat", location.getmLatitude() + "");
            http.addParams("lng", location.getmLongitude() + "");
        }
        http.send(Constants.HTTP_URL + "dealer/search.json", new JsonCallBack<List<ShopBean>>() {
            @Override
            public void onGetDataSuccess(List<ShopBean> data) {
                srl_shopSearch.setRefreshing(false);
                if (page == 1) {
                    // Page 1 replaces the whole list, even when the result is empty.
                    adapter.setNewData(data);
                } else if (data.isEmpty()) {
                    // An empty later page leaves the list untouched.
                    Tools.showToast(mContext, "没有更多了");
                } else {
                    adapter.addData(data);
                }
                // Example: at pageNo 2, a page 3 with rows sets pageNo to 3. An empty page 3 keeps
                // 2, so the next pull-up asks for page 3 again.
                if (page == 1 || !data.isEmpty()) {
                    pageNo = page;
                }
            }

            @Override
            public void onGetDataFail(String errMsg) {
                // Stops the spinner, leaves the list as it was and leaves pageNo unchanged.
                srl_shopSearch.setRefreshing(false);
                Tools.showToast(mContext, errMsg);
            }
        }, mContext, page == 1);
    }

    /** 地区列表，第一项为全部 */
    private void getRegions() {
        Http http = new Http();
        http.addParams("bizType", bizType + "");
        http.send(Constants.HTTP_URL + "dealer/regions.json", new JsonCallBack<List<String>>() {
            @Override
            public void onGetDataSuccess(List<String> data) {
                // A fresh list per response, with 全部 at position 0, so positions 1 and up match
                // the server's regions.
                final List<String> regions = new ArrayList<>();
                regions.add("全部");
                regions.addAll(data);
                View view = View.inflate(mContext, R.layout.pop_region, null);
                ListView listView = (ListView) view.findViewById(R.id.lv_region);
                listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_base_check, regions));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // Position 0 clears the filter. Any other row filters by its text, and
                        // that text also becomes the tab label.
                        region = position == 0 ? "" : regions.get(position);
                        ((TextView) findViewById(R.id.tv_diqu)).setText(regions.get(position));
                        // Dismissing also runs the dismiss listener, which turns the arrow back
                        // down before the reload.
                        regionPop.dismiss();
                        loadShops(1);
                    }
                });
                // The final true makes the popup focusable, and together with setOutsideTouchable
                // a touch outside dismisses it. A new popup is built on every successful fetch.
                regionPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                regionPop.setOutsideTouchable(true);
                regionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_left.setImageResource(R.mipmap.app_ico_arrow_down);
                    }
                });
                // The arrow points up while the popup is open, and the dismiss listener sets it
                // back.
                img_left.setImageResource(R.mipmap.app_ico_arrow_up);
                PopupWindowUtils.showHelper(ShopSearchActivity.this, regionPop, pop_setDown);
            }

            @Override
            public void onGetDataFail(String errMsg) {
                Tools.showToast(mContext, errMsg);
            }
        }, mContext, true);
    }

    /**
     * Fills one item_shop_search row per ShopBean. Its data changes only through setNewData and
     * addData in loadShops.
     */
    static class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

        ShopAdapter(@Nullable List<ShopBean> data) {
            super(R.layout.item_shop_search, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            helper.setText(R.id.tv_shop_name, item.getDEALER_NAME());
            helper.setText(R.id.tv_shop_address, item.getADDRESS());
            helper.setText(R.id.tv_shop_score, item.getSCORE() + "分");
            helper.setText(R.id.tv_shop_distance, distanceText(item.getDISTANCE()));
            ((RatingBar) helper.getView(R.id.rb_shop_score)).setRating(item.getSCORE());
        }
    }

    /** 距离（公里）；未知为负 */
    static String distanceText(double km) {
        // Locale.CHINA fixes '.' as the decimal mark. For example, 3.46 gives "3.5km", and -1
        // gives an empty string.
        return km < 0 ? "" : String.format(java.util.Locale.CHINA, "%.1fkm", km);
    }
}
