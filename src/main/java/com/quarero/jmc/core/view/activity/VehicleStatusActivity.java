/*
 * Fills a list with the current vehicle's status items. initData sets the title from the caller's
 * "title" extra, shows a loading dialog and asks the VechilesManager singleton for the status.
 * Both callbacks dismiss the dialog. On success, each returned status becomes one text row through
 * row and the ITEMS table, and the list's adapter is replaced. On failure, the message is shown as
 * a toast.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;
import com.velranor.apppro.window.utils.VechilesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车况：当前车辆的车况快照，每项一行（名称：取值）；标题由调用方以 "title" 交来
 */
public class VehicleStatusActivity extends WEActivity {
    /** 状态码、名称、单位 */
    private static final String[][] ITEMS = {{"V067", "油量", "%"}, {"E010", "电量", "%"}, {"T054", "CNG液量", "%"},
            {"V052", "续航里程", "km"}, {"V015", "总里程", "km"}, {"V054", "车内温度", "℃"},
            {"E001", "充电状态", ""}, {"E067", "充电剩余时间", "分钟"}};

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_vehicle_status, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TimaTitleView) findViewById(R.id.title_vehicle_status)).setTitle(getIntent().getStringExtra("title"));
        // Declared final so the anonymous callback can set its adapter.
        final ListView list = (ListView) findViewById(R.id.lv_vehicle_status);
        showLoadingDialog();
        VechilesManager.getInstance().getVehicleStatus(new VechilesManager.NavinfoCallback<VehicleStatusResponse>() {
            @Override
            public void onSucceed(VehicleStatusResponse response) {
                dismissLoadingDialog();
                List<String> rows = new ArrayList<>();
                // response.getResult() must not be null. Rows keep the server's order, not the
                // order of ITEMS.
                for (VehicleStatusResponse.VehicleStatus status : response.getResult()) {
                    rows.add(row(status));
                }
                list.setAdapter(new ArrayAdapter<>(VehicleStatusActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailed(VehicleStatusResponse response, String msg) {
                dismissLoadingDialog();
                UiUtils.makeText(msg);
            }
        });
    }

    /** status 为 "0" 时取值有效，否则显示 "--"；E001 为 1 时充电中 */
    private static String row(VehicleStatusResponse.VehicleStatus status) {
        String value = "0".equals(status.getStatus()) ? status.getStatusVal() : "--";
        for (String[] item : ITEMS) {
            if (item[0].equals(status.getStatusCode())) {
                if ("E001".equals(item[0])) {
                    return item[1] + "：" + ("1".equals(value) ? "充电中" : "未充电");
                }
                return item[1] + "：" + value + ("--".equals(value) ? "" : item[2]);
            }
        }
        return status.getStatusCode() + "：" + value;
    }
}
