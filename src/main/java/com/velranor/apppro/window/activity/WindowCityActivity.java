/*
 * Shows a list of city names fetched from the server and reports the user's pick to other screens
 * by posting a CitySelectEvent on EventBus. The same list backs the on-screen adapter and the
 * search screen. Tapping search hands the current list to WindowAppSearchActivity with alltype 1,
 * and that screen's "ExitCity" broadcast closes this one. The receiver registered in initView is
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.velranor.apppro.window.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.CitySelectEvent;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市：城市列表来自服务器，点选或搜索（WindowAppSearchActivity 的城市模式）后发出 CitySelectEvent
 */
public class WindowCityActivity extends BaseActivity {

    /**
     * Shared by the adapter, the item click handler and the search intent. It is refilled in
     * place, so the adapter, which holds this same list, sees every change.
     */
    private final ArrayList<String> citys = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** 搜索页选中城市后发出 "ExitCity" */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_window_city;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("选择城市");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.city_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, citys);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes citys directly because the adapter shows that list unchanged. The
            // first argument 1 is passed to CitySelectEvent as it stands.
            EventBus.getDefault().post(new CitySelectEvent(1, citys.get(position)));
            finish();
        });
        findViewById(R.id.city_search).setOnClickListener(v -> startActivity(new Intent(this, WindowAppSearchActivity.class)
                .putExtra("alltype", 1)
                .putStringArrayListExtra("allCity", citys)));
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws, so neither call can be moved alone.
        registerReceiver(exitReceiver, new IntentFilter("ExitCity"));
        loadCitys();
    }

    private void loadCitys() {
        Map<String, String> params = new HashMap<>();
        // The request path travels inside the params map under the key "url" rather than as a
        // separate argument.
        params.put("url", "news/getCityList");
        SuperHttpUtil.getInstance().newGet(params, null, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                // Expects a JSON object whose "data" member is an array of strings. A body that is
                // not a JSON object makes getAsJsonObject throw.
                JsonObject body = new JsonParser().parse(result).getAsJsonObject();
                List<String> list = new Gson().fromJson(body.get("data"), new TypeToken<List<String>>() {
                }.getType());
                // Clearing first makes a reload replace the list rather than append to it. A
                // missing "data" member gives a null list, which leaves the list empty.
                citys.clear();
                if (list != null) {
                    citys.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                // Concatenating with an empty string turns a null error into the text "null"
                // instead of passing null.
                Toast.makeText(WindowCityActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }
}
