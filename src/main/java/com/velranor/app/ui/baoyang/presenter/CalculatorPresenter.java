/*
 * Runs the maintenance calculator. Brand and series lists are loaded from the server and cached
 * until a different brand is chosen. The mileage list is built locally. Each dialog call reports
 * whether its data changed since the last show. Selecting a new brand or series resets everything
 * chosen after it. Responses are dropped if the selection has moved on while they were in flight.
 * goBaoYang checks login and then carries the computed items to BaoYangActivity.
 */
package com.velranor.app.ui.baoyang.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velranor.app.R;
import com.velranor.app.entity.CalculatorBean;
import com.velranor.app.https.Http;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.ui.baoyang.BaoYangActivity;
import com.velranor.app.ui.baoyang.contract.CalculatorContract;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.Tools;
import com.velranor.app.utils.VeDate;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;
import com.velranor.apppro.window.utils.SuperManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养计算器：记住所选品牌、车系、购车年月与里程；品牌与车系从服务器取，
 * 四项都选好后请求服务器算出到期的保养项目
 */
public class CalculatorPresenter implements CalculatorContract.Presenter {

    private final Context context;
    private final CalculatorContract.View mView;

    /**
     * A null list means not loaded yet. brands is kept for the presenter's lifetime, while series
     * is cleared on a brand change.
     */
    private List<CalculatorBean> brands;
    private List<CalculatorBean> series;
    private List<Integer> mileages;
    /** 上次弹框后数据是否换过 */
    private boolean brandChanged = true, seriesChanged = true, mileageChanged = true;

    /**
     * -1 means nothing picked, so any first pick counts as a change.
     */
    private int brandPosition = -1, seriesPosition = -1;
    private CalculatorBean selectBrand, selectSeries;
    /**
     * Zero in saleYear, saleMonth or selectMileage means unset, which is what calculation checks.
     */
    private int saleYear, saleMonth;
    private int selectMileage;
    private List<CalculatorBean> results;

    public CalculatorPresenter(Context context, CalculatorContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getBrandDatas(final boolean show) {
        if (brands != null) {
            if (show) {
                // isSameData is true only when the list was already shown once since the last
                // load. The flag is then cleared, so the next show reports the same data.
                mView.getBrandSuc(!brandChanged, brands);
                brandChanged = false;
            }
            return;
        }
        Http http = new Http();
        http.send(Constants.HTTP_URL + "maintain/calculator/brands.json", new JsonCallBack<List<CalculatorBean>>() {
            @Override
            public void onGetDataSuccess(List<CalculatorBean> data) {
                brands = data;
                // After a fresh load the flag is set, and the recursive call takes the cached
                // branch, showing the dialog with isSameData false.
                brandChanged = true;
                if (show) {
                    getBrandDatas(true);
                }
            }

            @Override
            public void onGetDataFail(String errMsg) {
                // Background preloads with show false fail silently, and only user-triggered loads
                // show the error.
                if (show) {
                    Tools.showToast(context, errMsg);
                }
            }
        }, context, show);
    }

    @Override
    public void getSeriesDatas(final boolean show) {
        if (selectBrand == null) {
            mView.noSelectBrand();
            Tools.showToast(context, "请先选择品牌");
            return;
        }
        if (series != null) {
            if (show) {
                mView.getSeriesSuc(!seriesChanged, series);
                seriesChanged = false;
            }
            return;
        }
        // The brand at request time is captured, so a reply that arrives after the user switched
        // brand is discarded rather than stored as the new brand's series.
        final CalculatorBean brand = selectBrand;
        Http http = new Http();
        http.addParams("brandId", brand.getBRAND_ID());
        http.send(Constants.HTTP_URL + "maintain/calculator/series.json", new JsonCallBack<List<CalculatorBean>>() {
            @Override
            public void onGetDataSuccess(List<CalculatorBean> data) {
                if (brand != selectBrand) {
                    return;
                }
                series = data;
                seriesChanged = true;
                if (show) {
                    getSeriesDatas(true);
                }
            }

            @Override
            public void onGetDataFail(String errMsg) {
                Tools.showToast(context, errMsg);
            }
        }, context, show);
    }

    @Override
    public void getMileagesData(boolean show) {
        if (mileages == null) {
            // 0 为未选，其后每 5000 公里一档
            mileages = new ArrayList<>();
            // This produces 31 entries, from 0 to 150,000 in steps of 5,000. Position 0 stays the
            // unset value, so choosing it leaves calculation refusing to run.
            for (int km = 0; km <= 150000; km += 5000) {
                mileages.add(km);
            }
        }
        if (show) {
            // The list never changes, so isSameData turns false only after clearAfterSeries marks
            // the selection as reset.
            mView.getMileageSuc(!mileageChanged, mileages);
            mileageChanged = false;
        }
    }

    @Override
    public void setSelectBrand(int position, CalculatorBean brand) {
        // Sameness is judged by list position, not by bean equality.
        boolean isSame = position == brandPosition;
        brandPosition = position;
        selectBrand = brand;
        if (!isSame) {
            // Dropping series forces the next getSeriesDatas to fetch the new brand's list.
            series = null;
            seriesPosition = -1;
            selectSeries = null;
            clearAfterSeries();
        }
        mView.onItemBrandClick(isSame, brand, position);
    }

    @Override
    public void setSelectSeries(int position, CalculatorBean series) {
        boolean isSame = position == seriesPosition;
        seriesPosition = position;
        selectSeries = series;
        if (!isSame) {
            clearAfterSeries();
        }
        mView.onItemSeriesClick(isSame, series, position);
    }

    /** 换了品牌或车系后，购车年月、里程与计算结果作废 */
    private void clearAfterSeries() {
        saleYear = 0;
        saleMonth = 0;
        selectMileage = 0;
        results = null;
        // The flag is raised so the next mileage dialog is treated as new data, because the
        // previous pick no longer applies.
        mileageChanged = true;
    }

    @Override
    public void setSelectMileage(Integer mileage) {
        selectMileage = mileage;
    }

    @Override
    public void setSaleTime(int year, int month) {
        saleYear = year;
        saleMonth = month;
    }

    @Override
    public void calculation() {
        if (selectBrand == null) {
            mView.noSelectBrand();
            Tools.showToast(context, "请先选择品牌");
            return;
        }
        if (selectSeries == null) {
            mView.noSelectSeries();
            Tools.showToast(context, context.getString(R.string.select_series));
            return;
        }
        // Only the year is checked, so a year with month 0 still passes and is sent with whatever
        // VeDate.changeToString makes of "0".
        if (saleYear == 0) {
            Tools.showToast(context, context.getString(R.string.select_sale_month));
            return;
        }
        if (selectMileage == 0) {
            Tools.showToast(context, context.getString(R.string.select_mileage));
            return;
        }
        final CalculatorBean series = selectSeries;
        Http http = new Http();
        http.addParams("seriesId", series.getSERIES_ID());
        // The sale time is the year, a hyphen and the month as converted by VeDate.changeToString.
        http.addParams("saleTime", saleYear + "-" + VeDate.changeToString(saleMonth + ""));
        http.addParams("mileage", selectMileage + "");
        http.send(Constants.HTTP_URL + "maintain/calculator/calculate.json", new JsonCallBack<List<CalculatorBean>>() {
            @Override
            public void onGetDataSuccess(List<CalculatorBean> data) {
                // Results for a series that has since been replaced are dropped, so results always
                // match selectSeries.
                if (series != selectSeries) {
                    return;
                }
                results = data;
                mView.calculationSuc(data);
            }

            @Override
            public void onGetDataFail(String errMsg) {
                Tools.showToast(context, errMsg);
            }
        }, context, true);
    }

    /** 带着算出的保养项目去预约保养（需登录） */
    @Override
    public void goBaoYang(final Activity activity) {
        SuperManage.mainMethodInstance().httpIsLogin(activity, new SuperIsLoginListener() {
            @Override
            public void isLogin() {
                Intent intent = new Intent(activity, BaoYangActivity.class);
                // Items are joined with "、", so results for A and B give "A、B". Without results no
                // extra is sent, and BaoYangActivity falls back to its placeholder text.
                if (results != null) {
                    List<String> items = new ArrayList<>();
                    for (CalculatorBean item : results) {
                        items.add(item.getITEM());
                    }
                    intent.putExtra("bynr", TextUtils.join("、", items));
                }
                activity.startActivity(intent);
            }
        });
    }
}
