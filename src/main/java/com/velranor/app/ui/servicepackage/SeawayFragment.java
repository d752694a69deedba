/*
 * Shows one page of a pager: the usage records of one service contract. The ServiceBean that
 * newInstance puts in the arguments supplies the contract number, VIN and licence. onCreateView
 * reads that bean, sets up the recycler view and fetches the list from the DMS endpoint. Each
 * successful reply builds a new SubstitutionCarAdapter. The adapter calls back into this fragment
 * to open an order's detail screen or to change an order's status. A status change is posted to
 * the server, and when it succeeds the list is fetched again. Network failures only show a toast.
 */
package com.velranor.app.ui.servicepackage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velranor.app.R;
import com.velranor.app.adapter.SubstitutionCarAdapter;
import com.velranor.app.base.BaseFragment;
import com.velranor.app.entity.ServiceBean;
import com.velranor.app.entity.SubstitutionCarBean;
import com.velranor.app.https.Http;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.JsonParseUtlis;
import com.velranor.app.utils.Tools;
import com.velranor.app.views.RecycleViewDivider;
import com.velranor.app.views.SlideRecyclerView;
import com.yonyou.lxp.lxp_utils.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 请求DMS接口获取备用车列表数据
 */

public class SeawayFragment extends BaseFragment {
    private TextView tv_title ;
    private RelativeLayout btn_back ;
    private SlideRecyclerView rvServiceCar;
    private SubstitutionCarAdapter adapter;
    /**
     * Filled from the ServiceBean argument in onCreateView; stays null when no argument or bean
     * was supplied.
     */
    private String contractNo;
    private String vin;
    private String license;


    /**
     * The bean goes into the fragment's arguments rather than a field, so it is still there when
     * the system recreates the fragment, and onCreateView reads it back.
     */
    public static SeawayFragment newInstance(ServiceBean data){
        Bundle bundle = new Bundle();
        SeawayFragment seawayFragment = new SeawayFragment();
        bundle.putSerializable("data", data);
        seawayFragment.setArguments(bundle);
        return seawayFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.activity_substitution_car, null);
        Bundle bundle = getArguments();
        if (bundle != null){
            ServiceBean data = (ServiceBean) bundle.getSerializable("data");
            if (data != null){
                contractNo = data.getCONTRACT_NO();
                vin  =data.getVIN();
                license = data.getLICENSE();
            }
        }
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("服务项目使用情况");
        btn_back = (RelativeLayout)  view.findViewById(R.id.btn_back);
        rvServiceCar = (SlideRecyclerView)  view.findViewById(R.id.rv_service_car);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvServiceCar.setLayoutManager(layoutManager);
        rvServiceCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, Color.parseColor("#DDDDDD")));
        // Both calls need the views found above, and initData also needs contractNo and vin
        // already read, so they come last.
        initListener();
        initData();
        return view;
    }



    /**
     * Runs after every successful load and builds a fresh adapter each time, so a reload after a
     * status change replaces the whole list rather than merging into it.
     */
    private void initAdapter(ArrayList<SubstitutionCarBean> dataList) {
        adapter = new SubstitutionCarAdapter(mContext, license, vin,dataList, true);
        rvServiceCar.setAdapter(adapter);
        // The adapter reports row actions through this callback: a tap opens the detail screen and
        // a status action is sent to the server.
        adapter.setToDetail(new SubstitutionCarAdapter.ToDetail() {
            @Override
            public void goDetail(String dealerCode, String orderNo, String orderId) {
                Intent intent = new Intent(getActivity(),SubstitutionCarDetailActivity.class);
                intent.putExtra("dealerCode",dealerCode);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("orderId",orderId);
                // With isShow true, the detail screen relabels its reserve-car order number field.
                intent.putExtra("isShow",true);
                startActivity(intent);
            }

            @Override
            public void toRefresh(String orderId, String status) {
                toRefreshStatus(orderId,status);
            }
        });
    }



    /**
     * GETs the list for the current contract and VIN; runs once from onCreateView and again after
     * each successful status change.
     */
    private void initData(){
        RequestParams params = new RequestParams(Constants.HTTP_URL_DMS+ "appijmc/ijmc/servicePackageQuery/stepcar");
        params.addQueryStringParameter("contractNo",contractNo);
        params.addQueryStringParameter("vin", vin);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    Log.e("result",result);
                    ArrayList<SubstitutionCarBean> dataList = (ArrayList<SubstitutionCarBean>) JsonParseUtlis.jsonToArrayList(result, SubstitutionCarBean.class);
                    // An unparsable reply keeps whatever list is already shown; an empty one
                    // clears it.
                    if (dataList != null){
                        initAdapter(dataList);
                    }
                }

            }

            // Cancellations are ignored.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failure reported by xUtils, including one thrown while handling the reply,
                // ends here with a toast and no retry.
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
     * Sends one order's new status through Http.sendToDms. A resultCode of "1" closes the open
     * slide menu and re-fetches the list. Any other code shows the server's errMsg, and a blank
     * errMsg shows nothing.
     */
    private void toRefreshStatus(String orderId, String status) {
        String url = Constants.HTTP_URL_DMS + "dcsservpack/servpack/callback/pac/stepCarStatus";
        Http http = new Http();
        Map<String,Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);
        http.sendToDms(url,  map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("result_question",result);
                String code = JsonUtils.getJsonStr(result, "resultCode");
                String errMsg = JsonUtils.getJsonStr(result, "errMsg");

                if (code.equals("1")){
                    // The swiped-open row is closed before initData replaces the adapter.
                    rvServiceCar.closeMenu();
                    initData();
                }else  if (!TextUtils.isEmpty(errMsg) ){
                    Tools.showToast(mContext,errMsg);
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
        } );
    }



    private void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the hosting activity, not just this page, so back leaves the whole
                // pager screen.
                getActivity().finish();
            }
        });
    }
}
