/*
 * Drives MaintenanceBillActivity under Robolectric. Each test signs in its own user, seeds one
 * bill with two items (300 and 80), opens the activity for that bill's roNo and waits until the
 * total shows ¥380 pending confirmation. One test walks the bill through confirm and pay, and pay
 * only succeeds after KotlinRoutes.paid marks the bill paid. The other test cancels the bill, then
 * checks that both action buttons hide and that a direct confirm request is refused.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.kotlin.ui.MaintenanceBillActivity;
import com.velranor.stub.KotlinRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceBillActivityTest {

    @Before
    public void setUp() {
        // Called before each test, so it runs ahead of any seeding done in open().
        TestUtil.server();
    }

    private static String text(MaintenanceBillActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each test passes its own mobile and roNo, so the bill seeded for one test is kept apart from
     * the other test's.
     */
    private static MaintenanceBillActivity open(String mobile, String roNo) {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        // The two item prices, 300 and 80, are why the total waited on below reads ¥380.
        KotlinRoutes.addBill(mobile, roNo, "赣A00841", "LVIN841", "南昌江铃4S店", "常规保养", "更换机油", 300, "更换机油滤清器", 80);
        MaintenanceBillActivity a = Robolectric.buildActivity(MaintenanceBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaintenanceBillActivity.class).putExtra("roNo", roNo))
                .setup().get();
        // The bill is only known to be shown once this text appears, so the helper waits on it
        // instead of asserting straight after setup().
        TestUtil.until(() -> text(a, R.id.mba_tv_totalPrice).equals("¥380（待确认）"));
        return a;
    }

    @Test
    public void confirmThenPayTheBill() {
        MaintenanceBillActivity a = open("13900000841", "RO841");
        assertEquals("RO841", text(a, R.id.mba_tv_work_order));
        assertEquals("常规保养", text(a, R.id.mba_tv_maintainType));
        assertEquals(View.GONE, a.findViewById(R.id.mba_btn_pay).getVisibility());
        KotlinTests.click(a.findViewById(R.id.mba_tv_toDetails));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mba_ll_wxDetails).getVisibility());
        // 2 matches the two items seeded in open().
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        KotlinTests.click(a.findViewById(R.id.mba_btn_confirm));
        TestUtil.until(() -> text(a, R.id.mba_tv_totalPrice).equals("¥380（待支付）"));
        assertEquals(View.GONE, a.findViewById(R.id.mba_btn_cancel).getVisibility());
        // This tap comes before KotlinRoutes.paid, so the expected outcome is the not-completed
        // toast, not a status change.
        KotlinTests.click(a.findViewById(R.id.mba_btn_pay));
        TestUtil.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // Marks RO841 as paid, so the second tap on pay reaches the paid state.
        KotlinRoutes.paid("RO841");
        KotlinTests.click(a.findViewById(R.id.mba_btn_pay));
        TestUtil.until(() -> text(a, R.id.mba_tv_totalPrice).equals("¥380（已支付）"));
        assertEquals(View.GONE, a.findViewById(R.id.mba_btn_pay).getVisibility());
    }

    @Test
    public void aCancelledBillCanNoLongerBeConfirmed() {
        MaintenanceBillActivity a = open("13900000842", "RO842");
        KotlinTests.click(a.findViewById(R.id.mba_btn_cancel));
        TestUtil.until(() -> text(a, R.id.mba_tv_totalPrice).equals("¥380（已取消）"));
        assertEquals(View.GONE, a.findViewById(R.id.mba_btn_confirm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mba_btn_pay).getVisibility());
        // Posts confirmBill directly, since the button is hidden, and reads the first error's
        // errmsg to show that the cancelled bill is refused.
        assertEquals("结算单状态已变更", KotlinTests.post("app/maintainBill/action/MaintainBillAppAction/confirmBill.json",
                "roNo", "RO842").getAsJsonArray("errors").get(0).getAsJsonObject().get("errmsg").getAsString());
    }
}
