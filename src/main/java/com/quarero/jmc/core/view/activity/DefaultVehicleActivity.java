/*
 * Lists the user's vehicles and sets the tapped one as the default. initData attaches the click
 * handler, then asks VechilesManager for the vehicles and fills a single-choice list with one
 * label per vehicle. A tap calls setDefault with that row's vin; setDefault shows a loading
 * dialog, calls the server and finishes the screen on success.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.view.common.WEActivity;
import com.velranor.apppro.window.utils.VechilesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认车辆：用户的车辆（第一辆是默认车辆，已选中）；点选一辆即在服务器上设为默认车辆
 */
public class DefaultVehicleActivity extends WEActivity {
    private ListView lvVehicles;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_default_vehicle, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lvVehicles = (ListView) findViewById(R.id.lv_default_vehicle);
        lvVehicles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes VechilesManager's own vehicle list, not the response
                // that was shown. This works only while that list holds the same vehicles in the
                // same order as the adapter.
                setDefault(VechilesManager.getInstance().getVehicles().get(position).getVin());
            }
        });
        VechilesManager.getInstance().getUserVehicles(new VechilesManager.NavinfoCallback<List<VehicleInfo>>() {
            @Override
            public void onSucceed(List<VehicleInfo> response) {
                List<String> names = new ArrayList<>();
                for (VehicleInfo vehicle : response) {
                    // Each label is the series name, a space, then the plate number; for example,
                    // series "X" with plate "A12345" gives "X A12345".
                    names.add(vehicle.getVehicleVo().getModelInfo().getSeriesName() + " " + vehicle.getPlateNo());
                }
                lvVehicles.setAdapter(new ArrayAdapter<>(DefaultVehicleActivity.this,
                        android.R.layout.simple_list_item_single_choice, names));
                // Row 0 is checked because the first vehicle is treated as the default.
                lvVehicles.setItemChecked(0, true);
            }

            @Override
            public void onFailed(List<VehicleInfo> response, String msg) {
                UiUtils.makeText(msg);
            }
        });
    }

    private void setDefault(String vin) {
        // The dialog is dismissed on both outcomes; only success shows the confirmation and closes
        // the screen.
        showLoadingDialog();
        VechilesManager.getInstance().setDefaultVehicle(vin, new VechilesManager.NavinfoCallback<List<VehicleInfo>>() {
            @Override
            public void onSucceed(List<VehicleInfo> response) {
                dismissLoadingDialog();
                UiUtils.makeText("已设为默认车辆");
                finish();
            }

            @Override
            public void onFailed(List<VehicleInfo> response, String msg) {
                dismissLoadingDialog();
                UiUtils.makeText(msg);
            }
        });
    }
}
