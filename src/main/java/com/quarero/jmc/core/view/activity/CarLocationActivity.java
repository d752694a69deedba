/*
 * Shows the current vehicle's address and coordinates. onCreate wires the title, back and refresh
 * views and calls loadLocation once, and each refresh tap calls it again. loadLocation shows a
 * placeholder, asks VechilesManager for the location and fills both text views from the callback.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.velranor.apppro.window.utils.VechilesManager;

/**
 * 车辆位置：当前车辆的地址和坐标，可刷新
 */
public class CarLocationActivity extends AppCompatActivity {

    private TextView txtAddress;
    private TextView txtCoordinate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location);
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("车辆位置");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        txtAddress = (TextView) findViewById(R.id.car_location_address);
        txtCoordinate = (TextView) findViewById(R.id.car_location_coordinate);
        findViewById(R.id.car_location_refresh).setOnClickListener(v -> loadLocation());
        loadLocation();
    }

    private void loadLocation() {
        // The placeholder is set before the request so that a refresh visibly restarts; it stays
        // until a callback replaces it.
        txtAddress.setText("定位中");
        VechilesManager.getInstance().getVehicleLocation(new VechilesManager.NavinfoCallback<AddressResponse>() {
            @Override
            public void onSucceed(AddressResponse response) {
                // A success without a result keeps the placeholder and clears the coordinate line.
                if (response.getResult() == null) {
                    txtAddress.setText("定位中");
                    txtCoordinate.setText("");
                } else {
                    txtAddress.setText(response.getResult().getFormatted_address());
                    // With lng 114.2 and lat 30.6 this reads "经度 114.2，纬度 30.6".
                    txtCoordinate.setText("经度 " + response.getResult().getLng() + "，纬度 " + response.getResult().getLat());
                }
            }

            @Override
            public void onFailed(AddressResponse response, String msg) {
                // Only the address line shows the failure message; the coordinate line keeps
                // whatever the last success wrote.
                txtAddress.setText(msg);
            }
        });
    }
}
