/*
 * A form screen for the unit code. The typed text is trimmed and, if not empty, passed to
 * EntranceActivity.submit under key unitCode at carteam/bindUnit, which closes this screen on
 * success. An empty entry only shows a toast and sends nothing.
 */
package coms.tima.carteam.view.activitybind;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;

import coms.tima.carteam.view.activity.EntranceActivity;

/**
 * 绑定管家：输入车队单位编号提交到服务器
 */
public class BindInputUnitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_carteam_bind_input;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("绑定管家");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        final EditText input = (EditText) findViewById(R.id.carteam_bind_input);
        input.setHint("请输入车队单位编号");
        findViewById(R.id.carteam_bind_submit).setOnClickListener(v -> {
            // Because the text is trimmed before the check, input made only of spaces counts as
            // empty.
            String unit = input.getText().toString().trim();
            if (TextUtils.isEmpty(unit)) {
                Toast.makeText(this, "请输入车队单位编号", Toast.LENGTH_SHORT).show();
                return;
            }
            EntranceActivity.submit(this, "carteam/bindUnit", "unitCode", unit, "管家绑定成功");
        });
    }
}
