/*
 * Builds and submits a maintenance booking. On creation it loads the user's cars and selects the
 * first. The service station comes from that car unless one arrived in the intent, and it can
 * later be replaced through the shop search. Items, technician, advisor and arrival time are
 * picked from dialogs that are created lazily and reused with fresh data on each show. The car and
 * shop fields drive everything: staff lookups need the shop's dealer id, the service-package
 * lookup needs the car's VIN, and a change of dealer clears the staff choices.
 */
package com.velranor.app.ui.baoyang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.CarsInfo;
import com.velranor.app.entity.ServiceBean;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.https.Http;
import com.velranor.app.https.JsonCallBack;
import com.velranor.app.ui.pickcar.PickFetchSendCarInfoEditActivity;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.app.ui.servicepackage.SeawayActivity;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.DateUtil;
import com.velranor.app.utils.DialogUtils;
import com.velranor.app.utils.JsonParseUtlis;
import com.velranor.app.utils.SharedPreferencesUtils;
import com.velranor.app.utils.Tools;
import com.velranor.app.widget.BaseCheckDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 预约保养：选车辆、维修站（换店进经销商查询）、保养项目、技师、服务顾问与到店时间后提交预约。
 * 额外参数 "bynr" 为保养计算器算出的保养内容，"data" 为从经销商详情带来的维修站
 */
public class BaoYangActivity extends BaseActivity {

    /**
     * This request code ties the shop search started from the station row to the result handled in
     * onActivityResult.
     */
    private static final int SHOP_REQUEST_CODE = 1002;

    @BindView(R.id.btn_back) public RelativeLayout btnBack;
    @BindView(R.id.ly_baoyangName) public LinearLayout ly_baoyangName;
    @BindView(R.id.lv_js) public LinearLayout lv_js;
    @BindView(R.id.lv_fwgw) public LinearLayout lv_fwgw;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.rl_huandel) public LinearLayout tvHuanyijia;
    @BindView(R.id.btn_baoyangyuyue) public Button btn_Baoyangyuyue;
    @BindView(R.id.btn_pick_send_car) public Button btn_pick_send_car;
    @BindView(R.id.ly_baoyang_time) public LinearLayout lyBaoyangTime;
    @BindView(R.id.tv_time) public TextView tvArriveTime;
    @BindView(R.id.tv_baoyang_fwgw) public TextView tv_baoyang_fwgw;
    @BindView(R.id.tv_baoyang_js) public TextView tv_baoyang_js;
    @BindView(R.id.tv_baoyangName) public TextView tvBaoyangName;
    @BindView(R.id.lv_byyy_cheap) public LinearLayout lv_byyy_cheap;
    @BindView(R.id.lv_mycar_sel) public LinearLayout lv_mycar_sel;
    @BindView(R.id.tv_dealerName) public TextView tvDealerName;
    @BindView(R.id.tv_detailAddress) public TextView tvDetailAddress;
    @BindView(R.id.tv_carNumber) public TextView tv_carNumber;
    @BindView(R.id.img_car_jt) public ImageView img_car_jt;
    @BindView(R.id.edit_memo) public EditText edit_memo;
    @BindView(R.id.tv_bynr) public TextView tvBynr;
    @BindView(R.id.ly_bynr) public LinearLayout lyBynr;
    @BindView(R.id.tv_table_yynr) public TextView tvTableYynr;
    @BindView(R.id.lv_nrxian) public View lv_nrxian;
    @BindView(R.id.img_nr) public ImageView img_nr;

    /**
     * The list starts empty, so tapping the car row before loading finishes offers to add a car
     * instead of showing an empty picker.
     */
    private List<CarsInfo> carsList = new ArrayList<>();
    private CarsInfo car;
    private ShopBean shop;
    /**
     * All four stay null until chosen. submit requires baoyangName and arriveTime, while
     * technician and advisor are optional and are sent as empty strings when unset.
     */
    private String baoyangName, technician, advisor, arriveTime;
    private BaseCheckDialog<CarsInfo> carDialog;
    private BaseCheckDialog<String> nameDialog, jsDialog, fwgwDialog, timeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_yang);
        ButterKnife.bind(this);
        tv_title.setText("预约保养");
        String bynr = getIntent().getStringExtra("bynr");
        // The placeholder text is also what submit sends as "content" when no calculator result
        // was passed in.
        tvBynr.setText(TextUtils.isEmpty(bynr) ? "以到店检查结果为准" : bynr);
        // A station passed in the intent is applied before the cars load, so it is already in
        // place when setCarView runs.
        setShopView((ShopBean) getIntent().getSerializableExtra("data"));
        getCarsInfo();
    }

    @OnClick({R.id.btn_back, R.id.ly_baoyangName, R.id.lv_js, R.id.lv_fwgw, R.id.rl_huandel, R.id.btn_baoyangyuyue,
            R.id.btn_pick_send_car, R.id.ly_baoyang_time, R.id.lv_byyy_cheap, R.id.lv_mycar_sel, R.id.ly_bynr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.lv_mycar_sel:
                // With no cars loaded, the user is prompted to add one rather than shown an empty
                // dialog.
                if (carsList.isEmpty()) {
                    DialogUtils.addCarDialog(mContext);
                } else {
                    if (carDialog == null) {
                        carDialog = new BaseCheckDialog<>("选择车辆", new BaseCheckDialog.OnCheckChangeListener<CarsInfo>() {
                            @Override
                            public String getItemText(CarsInfo carsInfo) {
                                return carsInfo.getModelName() + " " + carsInfo.getCarNumber();
                            }

                            @Override
                            public void onItemClick(CarsInfo carsInfo, int position) {
                                // Picking the already selected car object is ignored, which avoids
                                // a needless re-run of setCarView and its station logic.
                                if (carsInfo != car) {
                                    setCarView(carsInfo);
                                }
                            }
                        });
                    }
                    carDialog.show(this, false, carsList);
                }
                break;
            case R.id.rl_huandel:
                Intent intent = new Intent(mContext, ShopSearchActivity.class);
                intent.putExtra("intent_type", "baoyang");
                // These extras tell the search page which flow it serves, and the chosen shop
                // returns through onActivityResult.
                intent.putExtra("bizType", 1);
                startActivityForResult(intent, SHOP_REQUEST_CODE);
                break;
            case R.id.ly_baoyangName:
                getNames();
                break;
            case R.id.lv_js:
                getStaff("js");
                break;
            case R.id.lv_fwgw:
                getStaff("fwgw");
                break;
            case R.id.ly_baoyang_time:
                if (timeDialog == null) {
                    timeDialog = new BaseCheckDialog<>("选择到店时间", new BaseCheckDialog.OnCheckChangeListener<String>() {
                        @Override
                        public String getItemText(String time) {
                            return time;
                        }

                        @Override
                        public void onItemClick(String time, int position) {
                            arriveTime = time;
                            tvArriveTime.setText(time);
                        }
                    });
                }
                // The slot list is rebuilt on every show, so its dates always start from the day
                // after the current day.
                timeDialog.show(this, true, arriveTimes());
                break;
            case R.id.ly_bynr:
                // 展开或收起保养内容
                boolean show = tvBynr.getVisibility() != View.VISIBLE;
                // The current visibility of the content decides the direction, and the divider and
                // arrow icon follow it.
                tvBynr.setVisibility(show ? View.VISIBLE : View.GONE);
                lv_nrxian.setVisibility(show ? View.VISIBLE : View.GONE);
                img_nr.setImageResource(show ? R.mipmap.app_ico_arrow_up : R.mipmap.app_ico_arrow_down);
                break;
            case R.id.lv_byyy_cheap:
                getServicePackages();
                break;
            case R.id.btn_pick_send_car:
                startActivity(new Intent(mContext, PickFetchSendCarInfoEditActivity.class));
                break;
            case R.id.btn_baoyangyuyue:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a shop search result that returns RESULT_SHOP with data is applied, and setShopView
        // ignores a null extra.
        if (requestCode == SHOP_REQUEST_CODE && resultCode == ShopSearchActivity.RESULT_SHOP && data != null) {
            setShopView((ShopBean) data.getSerializableExtra("data"));
        }
    }

    /** 明天起 7 天，每天上午 3 个、下午 3 个时段 */
    private List<String> arriveTimes() {
        String[] hours = {"09:00", "10:00", "11:00", "14:00", "15:00", "16:00"};
        List<String> times = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            // The day offset is computed in long milliseconds. For day 7 that adds 7 × 86,400,000
            // = 604,800,000 ms, and the result is formatted to a yyyy-MM-dd date string.
            String date = DateUtil.longToDateString(System.currentTimeMillis() + day * 24L * 60 * 60 * 1000, "yyyy-MM-dd");
            for (String hour : hours) {
                // Each entry is date plus hour, giving 7 days × 6 hours = 42 choices such as
                // "<date> 09:00".
                times.add(date + " " + hour);
            }
        }
        return times;
    }

    /** 我的车辆，默认选第一辆 */
    private void getCarsInfo() {
        // A fresh Http per request keeps parameters from other requests out of this one.
        Http http = new Http();
        http.addParams("userId", SharedPreferencesUtils.getValue(mContext, "userId"));
        http.addParams("bizType", "1");
        http.send(Constants.HTTP_URL + "AppCarOwnerAction/loadCarMaintaininfoList.json", new Http.MyCallBack() {
            @Override
            public void callback(String result) {
                if (Tools.isSuccess(result)) {
                    carsList = JsonParseUtlis.getCarsList(result);
                    if (carsList.size() > 0) {
                        setCarView(carsList.get(0));
                    } else {
                        DialogUtils.addCarDialog(mContext);
                    }
                } else {
                    // On failure the server's error message is shown and carsList stays as it was.
                    Tools.showErrMsg(mContext, result);
                }
            }
        }, mContext, true);
    }

    /** 选中车辆；没有从经销商详情带来维修站时用车辆所属的维修站 */
    private void setCarView(CarsInfo carsInfo) {
        car = carsInfo;
        tv_carNumber.setText(carsInfo.getModelName() + " " + carsInfo.getCarNumber());
        // A station from the intent is never overridden by a car's dealer. Without that extra,
        // every car choice replaces the station with the car's dealer, including one picked
        // through the shop search.
        if (shop == null || !getIntent().hasExtra("data")) {
            ShopBean shopBean = new ShopBean();
            shopBean.setDEALER_ID(carsInfo.getDealerCode());
            shopBean.setDEALER_NAME(carsInfo.getDealerName());
            shopBean.setADDRESS(carsInfo.getDetailAddress());
            setShopView(shopBean);
        }
    }

    /** 换了维修站，技师与服务顾问要重选 */
    private void setShopView(ShopBean shopBean) {
        if (shopBean == null) {
            return;
        }
        // Dealers are compared by id, not by object, so reapplying the same dealer keeps the
        // chosen technician and advisor.
        if (shop == null || !TextUtils.equals(shop.getDEALER_ID(), shopBean.getDEALER_ID())) {
            technician = null;
            advisor = null;
            tv_baoyang_js.setText("");
            tv_baoyang_fwgw.setText("");
        }
        shop = shopBean;
        tvDealerName.setText(shopBean.getDEALER_NAME());
        tvDetailAddress.setText(shopBean.getADDRESS());
    }

    private void getNames() {
        // No parameters are sent here, and the item list is fetched again on every tap.
        new Http().send(Constants.HTTP_URL + "maintain/booking/items.json", new JsonCallBack<List<String>>() {
            @Override
            public void onGetDataSuccess(List<String> data) {
                if (nameDialog == null) {
                    nameDialog = new BaseCheckDialog<>("选择保养项目", new BaseCheckDialog.OnCheckChangeListener<String>() {
                        @Override
                        public String getItemText(String name) {
                            return name;
                        }

                        @Override
                        public void onItemClick(String name, int position) {
                            baoyangName = name;
                            tvBaoyangName.setText(name);
                        }
                    });
                }
                nameDialog.show(BaoYangActivity.this, true, data);
            }

            @Override
            public void onGetDataFail(String errMsg) {
                Tools.showToast(mContext, errMsg);
            }
        }, mContext, true);
    }

    /** 所选维修站的技师（js）或服务顾问（fwgw） */
    private void getStaff(final String type) {
        // Staff belong to a station, so a dealer id is required before any request is made.
        if (shop == null || TextUtils.isEmpty(shop.getDEALER_ID())) {
            Tools.showToast(mContext, "请先选择维修站");
            return;
        }
        Http http = new Http();
        http.addParams("dealerId", shop.getDEALER_ID());
        http.addParams("type", type);
        http.send(Constants.HTTP_URL + "maintain/booking/staff.json", new JsonCallBack<List<String>>() {
            @Override
            public void onGetDataSuccess(List<String> data) {
                // The type string selects which cached dialog to use. Each dialog is created once
                // and its listener captures js, so it always writes to the matching field.
                final boolean js = "js".equals(type);
                BaseCheckDialog<String> dialog = js ? jsDialog : fwgwDialog;
                if (dialog == null) {
                    dialog = new BaseCheckDialog<>(js ? "选择技师" : "选择服务顾问", new BaseCheckDialog.OnCheckChangeListener<String>() {
                        @Override
                        public String getItemText(String name) {
                            return name;
                        }

                        @Override
                        public void onItemClick(String name, int position) {
                            if (js) {
                                technician = name;
                                tv_baoyang_js.setText(name);
                            } else {
                                advisor = name;
                                tv_baoyang_fwgw.setText(name);
                            }
                        }
                    });
                    if (js) {
                        jsDialog = dialog;
                    } else {
                        fwgwDialog = dialog;
                    }
                }
                dialog.show(BaoYangActivity.this, true, data);
            }

            @Override
            public void onGetDataFail(String errMsg) {
                Tools.showToast(mContext, errMsg);
            }
        }, mContext, true);
    }

    /** 所选车辆的服务包 */
    private void getServicePackages() {
        // A car is required because the lookup is keyed by its VIN.
        if (car == null) {
            Tools.showToast(mContext, "请选择车辆");
            return;
        }
        // This GET goes straight to the DMS host through xUtils, bypassing Http, so no token and
        // no loading dialog are involved.
        RequestParams params = new RequestParams(Constants.HTTP_URL_DMS + "appijmc/ijmc/servicePackageQuery");
        params.addQueryStringParameter("vin", car.getVin());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty response, or one that does not parse to a list, ends in the "no service
                // package" toast.
                List<ServiceBean> data = JsonParseUtlis.jsonToArrayList(result, ServiceBean.class);
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(mContext, SeawayActivity.class);
                    // The data is copied into an ArrayList so it can be passed as a Serializable
                    // extra.
                    intent.putExtra("appointModelRequestParam", new ArrayList<>(data));
                    startActivity(intent);
                } else {
                    Tools.showToast(mContext, "该车辆暂无服务包");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Tools.showToast(mContext, "网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks run in order, and only the first missing requirement is reported.
     */
    private void submit() {
        if (car == null) {
            Tools.showToast(mContext, "请选择车辆");
            return;
        }
        if (shop == null || TextUtils.isEmpty(shop.getDEALER_ID())) {
            Tools.showToast(mContext, "请选择维修站");
            return;
        }
        if (TextUtils.isEmpty(baoyangName)) {
            Tools.showToast(mContext, "请选择保养项目");
            return;
        }
        if (TextUtils.isEmpty(arriveTime)) {
            Tools.showToast(mContext, "请选择到店时间");
            return;
        }
        Http http = new Http();
        http.addParams("carId", car.getCarId() + "");
        http.addParams("VIN", car.getVin());
        http.addParams("dealerId", shop.getDEALER_ID());
        http.addParams("baoyangName", baoyangName);
        // The displayed text is sent, so this is either the calculator result or the placeholder.
        http.addParams("content", tvBynr.getText().toString());
        http.addParams("technician", technician);
        http.addParams("advisor", advisor);
        http.addParams("arriveTime", arriveTime);
        http.addParams("memo", edit_memo.getText().toString());
        http.send(Constants.HTTP_URL + "maintain/booking/save.json", new Http.MyCallBack() {
            @Override
            public void callback(String result) {
                if (Tools.isSuccess(result)) {
                    Tools.showToast(mContext, "预约成功");
                    // The page closes only on success. On failure it stays open, keeping all
                    // selections for a retry.
                    finish();
                } else {
                    Tools.showErrMsg(mContext, result);
                }
            }
        }, mContext, true);
    }
}
