/*
 * Drives the maintenance calculator screen under Robolectric. Each choice is made through
 * Dialogs.pick on a row that opens a check dialog, and the sale month is set through a year picker
 * dialog. One test fills brand, series, sale date and mileage in order, then checks the due items
 * and the hand-off to BaoYangActivity. The other makes choices out of order and checks the prompts
 * and the series reset. setUp builds a fresh activity for every test, so no choice carries over.
 */
package com.velranor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velranor.TestUtil;
import com.velranor.app.entity.CalculatorBean;
import com.velranor.app.ui.baoyang.BaoYangActivity;
import com.velranor.app.ui.baoyang.CalculatorActivity;
import com.velranor.app.views.NumberPickerView;
import com.velranor.stub.AppRoutes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity activity;

    @Before
    public void setUp() {
        // The server is readied before the activity is built, so any request sent on creation or
        // from a dialog has an answer.
        TestUtil.server();
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /** Opens the date dialog, sets the sale month to one year ago and confirms. */
    private void saleYearAgo() {
        activity.findViewById(R.id.lv_choose_time).performClick();
        // Runs the click's posted work so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NumberPickerView year = (NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.yearPicker);
        // The year is worked out at run time, so the sale always lies about twelve months back,
        // whatever year the test runs in.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculateListsItemsDueThenBooks() {
        assertEquals("江铃", Dialogs.pick(activity.findViewById(R.id.lv_choose_brand), 0));
        assertEquals("江铃", text(R.id.tv_cal_brand).getText().toString());
        assertEquals("宝典", Dialogs.pick(activity.findViewById(R.id.lv_choose_car), 0));
        saleYearAgo();
        // With no mileage yet, setting the date only asks for mileage and does not calculate.
        assertEquals("请选择行驶里程", ShadowToast.getTextOfLatestToast());
        assertEquals("10000公里", Dialogs.pick(activity.findViewById(R.id.lv_choose_mileage), 2));

        // 宝典 is serviced every 5000 km or 6 months: 12 months and 10000 km make the 2nd service
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        // The adapter appears only after the calculation answers, so the test waits for it before
        // reading rows.
        TestUtil.until(() -> list.getAdapter() != null);
        List<String> items = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            items.add(((CalculatorBean) o).getITEM());
        }
        assertEquals("[更换机油, 更换机油滤清器, 检查轮胎与制动, 更换空气滤清器, 更换空调滤清器]", items.toString());
        // Opening the screen records its page code on the server.
        assertTrue(AppRoutes.pageRecords.stream().anyMatch(r -> r[0].equals("B0011010")));

        // Signs in before OK, since the booking hand-off is checked for a signed-in user.
        TestUtil.signedIn(activity, "13900000071");
        activity.findViewById(R.id.btn_cal_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoYangActivity.class.getName(), next.getComponent().getClassName());
        // The extra joins the five items in list order with the enumeration comma: four separators
        // and none at the end.
        assertEquals("更换机油、更换机油滤清器、检查轮胎与制动、更换空气滤清器、更换空调滤清器", next.getStringExtra("bynr"));
    }

    @Test
    public void choicesOutOfOrderGiveMessagesAndNewBrandClearsSeries() {
        activity.findViewById(R.id.lv_choose_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening series before any brand shows a prompt and no dialog.
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());

        Dialogs.pick(activity.findViewById(R.id.lv_choose_brand), 0);
        Dialogs.pick(activity.findViewById(R.id.lv_choose_car), 0);
        // Changing brand after a series was chosen resets the series label to its prompt, so the
        // old series cannot stay with the new brand.
        Dialogs.pick(activity.findViewById(R.id.lv_choose_brand), 1);
        assertEquals("域虎", text(R.id.tv_cal_brand).getText().toString());
        assertEquals("请选择车型", text(R.id.tv_cal_car).getText().toString());
        saleYearAgo();
        // With the series cleared, the date step asks for a series, which is checked ahead of
        // mileage.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        // The series dialog now lists the second brand's series.
        assertEquals("域虎7", Dialogs.pick(activity.findViewById(R.id.lv_choose_car), 0));
    }
}
