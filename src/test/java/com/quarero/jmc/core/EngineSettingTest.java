/*
 * The stub's stored engine time is set before the settings screen is built, so the row must show
 * it after the screen's own load. The engine screen is started from the exact intent the settings
 * row fired, and its radio group must show the same value checked. Saving the first option must
 * then reach the server. Restarting the settings controller afterwards shows that the row picks up
 * the new value without a rebuilt activity.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarero.jmc.core.view.activity.EngineSettingActivity;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowSettingActivity;
import com.velranor.stub.CoreRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Engine run time: the settings row shows the car's saved value, the engine screen changes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class EngineSettingTest extends CoreTest {

    @Before
    public void setUp() {
        newVehicle();
    }

    @Test
    public void settingsRowOpensTheEngineScreenWhichSavesOnTheServer() {
        CoreRoutes.vehicle(vin).engineTime = "15分钟";
        ActivityController<WindowSettingActivity> controller = Robolectric.buildActivity(WindowSettingActivity.class).setup();
        WindowSettingActivity settings = controller.get();
        TextView row = settings.findViewById(R.id.tima_setting_engine_start_time);
        TestUtil.until(() -> "15分钟".equals(row.getText().toString()));

        tap(settings, R.id.tima_setting_engine_start_time_btn);
        ActivityController<EngineSettingActivity> engineController = Robolectric.buildActivity(
                EngineSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        EngineSettingActivity engine = engineController.get();
        RadioGroup times = engine.findViewById(R.id.rg_engine_time);
        assertEquals("15分钟", ((RadioButton) engine.findViewById(times.getCheckedRadioButtonId())).getText().toString());
        // Child 0 of the group is the option that the server check below expects as 5分钟.
        tap(times.getChildAt(0));
        tap(engine, R.id.btn_engine_save);
        TestUtil.until(engine::isFinishing);
        assertEquals("5分钟", CoreRoutes.vehicle(vin).engineTime);
        // The engine screen is destroyed before settings comes back, so only the settings activity
        // is live when it resumes.
        engineController.destroy();

        controller.pause().stop().restart().start().resume();
        // The row is read again from the same view object, so the refresh happens on resume rather
        // than only at creation.
        TestUtil.until(() -> "5分钟".equals(row.getText().toString()));
    }
}
