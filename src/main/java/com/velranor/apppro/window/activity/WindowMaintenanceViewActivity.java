/*
 * Lists the user's bound vehicles, taken from the "carDataBean" Parcelable extra, one row per car.
 * Tapping any row opens ShopSearchActivity.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velranor.app.entity.CarMainBean;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.UserCarDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆保养专区：用户绑定的车辆（extra "carDataBean"），选一辆车后查找附近的保养维修店
 */
public class WindowMaintenanceViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_view;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("保养专区");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        // Required extra: getData() is read below without a null check, so every caller must
        // supply it.
        UserCarDataBean carDataBean = getIntent().getParcelableExtra("carDataBean");
        List<String> rows = new ArrayList<>();
        for (CarMainBean car : carDataBean.getData()) {
            // Row text is the plate number, two spaces and the model name, then the VIN on a
            // second line.
            rows.add(car.getCarNumber() + "  " + car.getModelName() + "\n" + car.getVin());
        }
        ListView listView = (ListView) findViewById(R.id.maintenance_car_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The tapped position is not passed on, so every row opens the same search.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ShopSearchActivity.class)));
    }
}
