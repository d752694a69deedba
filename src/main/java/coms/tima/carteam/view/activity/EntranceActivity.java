/*
 * The car-team home screen, where four tab labels choose which part of one server answer is shown
 * in a single text view. info holds the data object from carteam/getInfo and is fetched again on
 * every onResume, so coming back from a bind screen shows the new binding. selectTab and the load
 * callback both call showContent. It renders from status and info, and shows a loading text until
 * info arrives. submit is a static helper the bind screens use to post one key/value pair, then
 * show a toast and close the calling screen.
 */
package coms.tima.carteam.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.util.HashMap;
import java.util.Map;

import coms.tima.carteam.view.activitybind.BindInputUnitActivity;
import coms.tima.carteam.view.activitybind.BindInputVinActivity;

/**
 * 车队入口：标签 0 车联网、1 管家信息、2 车辆信息、3 车辆定位信息，extra "status" 选中其一；
 * 内容来自服务器 carteam/getInfo
 */
public class EntranceActivity extends BaseActivity {

    /**
     * A tab's index is its position in this array, and status always holds an index into it.
     */
    private static final int[] TABS = {R.id.carteam_tab_0, R.id.carteam_tab_1, R.id.carteam_tab_2, R.id.carteam_tab_3};
    private int status;
    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    private JsonObject info;
    private TextView txtContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carteam_entrance;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("智慧车队");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        txtContent = (TextView) findViewById(R.id.carteam_content);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            // i is copied into a final local so that each listener keeps its own index.
            findViewById(TABS[i]).setOnClickListener(v -> selectTab(tab));
        }
        findViewById(R.id.carteam_bind_vehicle).setOnClickListener(v -> startActivity(new Intent(this, BindInputVinActivity.class)));
        findViewById(R.id.carteam_bind_unit).setOnClickListener(v -> startActivity(new Intent(this, BindInputUnitActivity.class)));
        // With no extra, the default 0 opens the overview tab.
        selectTab(getIntent().getIntExtra("status", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInfo();
    }

    public int getStatus() {
        return status;
    }

    private void selectTab(int tab) {
        // Any index outside 0..3, for example -1 or 7, falls back to tab 0.
        status = tab >= 0 && tab < TABS.length ? tab : 0;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(i == status ? Color.parseColor("#1E5BC6") : Color.GRAY);
        }
        showContent();
    }

    private void loadInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "carteam/getInfo");
        SuperHttpUtil.getInstance().newGet(params, null, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                JsonObject body = new JsonParser().parse(result).getAsJsonObject();
                // Only status "success" keeps the data. Any other status shows the first error
                // message and leaves the previous info in place.
                if ("success".equals(body.get("status").getAsString())) {
                    info = body.getAsJsonObject("data");
                    showContent();
                } else {
                    txtContent.setText(errMsg(body));
                }
            }

            @Override
            public void onFail(String error) {
                txtContent.setText(error);
            }
        });
    }

    private void showContent() {
        if (info == null) {
            txtContent.setText("加载中...");
            return;
        }
        JsonArray vehicles = info.getAsJsonArray("vehicles");
        // A missing unitName and a JSON-null unitName both count as no unit bound.
        String unit = info.has("unitName") && !info.get("unitName").isJsonNull() ? info.get("unitName").getAsString() : null;
        StringBuilder text = new StringBuilder();
        // Example: with two vehicles and unitName X, tab 0 shows "车队车辆 2 辆" on one line and
        // "所属车队：X" on the next.
        switch (status) {
            case 1:
                text.append(unit == null ? "尚未绑定管家" : "所属车队：" + unit);
                break;
            case 2:
                // Tabs 2 and 3 both list one vehicle per line, and differ only in whether vin or
                // address follows the plate.
                for (JsonElement e : vehicles) {
                    JsonObject v = e.getAsJsonObject();
                    text.append(v.get("plateNo").getAsString()).append("  ").append(v.get("vin").getAsString()).append('\n');
                }
                if (vehicles.size() == 0) {
                    text.append("尚未绑定车辆");
                }
                break;
            case 3:
                for (JsonElement e : vehicles) {
                    JsonObject v = e.getAsJsonObject();
                    text.append(v.get("plateNo").getAsString()).append("：").append(v.get("address").getAsString()).append('\n');
                }
                if (vehicles.size() == 0) {
                    text.append("尚未绑定车辆");
                }
                break;
            default:
                text.append("车队车辆 ").append(vehicles.size()).append(" 辆").append('\n')
                        .append(unit == null ? "尚未绑定管家" : "所属车队：" + unit);
                break;
        }
        // trim drops the newline left after the last vehicle row.
        txtContent.setText(text.toString().trim());
    }

    /** 提交一项绑定，成功后提示并关闭页面 */
    public static void submit(final Activity activity, String url, String key, String value, final String done) {
        // The route travels in params under "url", while the form body carries only the single
        // key/value pair, for example vin mapped to the typed VIN.
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        Map<String, String> body = new HashMap<>();
        body.put(key, value);
        SuperHttpUtil.getInstance().post(params, body, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                JsonObject answer = new JsonParser().parse(result).getAsJsonObject();
                if ("success".equals(answer.get("status").getAsString())) {
                    Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
                    // This closes the activity that was passed in, not the entrance screen. The
                    // entrance screen reloads in its own onResume when it comes back.
                    activity.finish();
                } else {
                    Toast.makeText(activity, errMsg(answer), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String errMsg(JsonObject answer) {
        // Only the errmsg of the first entry in errors is used, and any other entries are ignored.
        return answer.getAsJsonArray("errors").get(0).getAsJsonObject().get("errmsg").getAsString();
    }
}
