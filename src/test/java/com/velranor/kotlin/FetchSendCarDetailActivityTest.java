/*
 * Drives the order-detail screen end to end against the test server. A return-only order
 * (orderType 2) is placed through the same form POST the app uses, and the screen is opened with
 * its tsPID extra. The test then checks its texts, its pay button and the driving-record dialog.
 * Payment is marked on the server between two launches, so the second instance has to load the
 * paid state itself.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.app.utils.DateUtil;
import com.velranor.kotlin.ui.FetchSendCarDetailActivity;
import com.velranor.stub.KotlinRoutes;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FetchSendCarDetailActivityTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static String text(FetchSendCarDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the activity through create, start and resume with tsPID as its only extra. Any load
     * it starts is not awaited here, so callers poll for the text they expect.
     */
    private static FetchSendCarDetailActivity open(String tsPID) {
        return Robolectric.buildActivity(FetchSendCarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchSendCarDetailActivity.class).putExtra("tsPID", tsPID))
                .setup().get();
    }

    @Test
    public void paymentStaysUnpaidUntilTheProviderConfirmsIt() {
        KotlinTests.user("13900000851");
        String address = KotlinTests.address("吴九", "13800000009", true);
        // The send date is a day after now at 10:00, so it lies in the future whatever time the
        // test runs. The reply's data.pid is the order key the screen is opened with.
        String tsPID = KotlinTests.post("app/takeSendCar/action/TakeSendCarAppAction/takeSendOrder.json", "orderType", "2",
                "sAddrId", address, "sDatetime", DateUtil.longToDateString(System.currentTimeMillis() + 24 * 3600_000L,
                        "yyyy-MM-dd") + " 10:00").getAsJsonObject("data").get("pid").getAsString();
        FetchSendCarDetailActivity a = open(tsPID);
        TestUtil.until(() -> text(a, R.id.fscda_tv_pay_status).equals("待支付"));
        assertEquals("LVIN13900000851", text(a, R.id.fscda_tv_VIN));
        assertEquals("吴九", text(a, R.id.fscda_tv_s_contact));
        assertEquals(View.GONE, a.findViewById(R.id.fscda_ll_Q).getVisibility());
        // ¥40 is the same one-leg fee that FetchSendCarOrderActivityTest works out for the default
        // car and address.
        assertEquals("¥40", text(a, R.id.fscda_tv_totalCost));

        KotlinTests.click(a.findViewById(R.id.fscda_btn_to_pay));
        // Pressing pay before the server records payment only toasts 支付未完成 and leaves the pay
        // button shown.
        TestUtil.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fscda_btn_to_pay).getVisibility());

        // The paid mark is held on the server only, so a fresh activity is opened to load it
        // rather than reusing the first one.
        KotlinRoutes.paid(tsPID);
        FetchSendCarDetailActivity b = open(tsPID);
        TestUtil.until(() -> text(b, R.id.fscda_tv_pay_status).equals("已支付"));
        assertEquals(View.GONE, b.findViewById(R.id.fscda_btn_to_pay).getVisibility());

        KotlinTests.click(b.findViewById(R.id.fscda_btn_driving_record));
        TestUtil.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // The dialog items are flattened to one string, so the assertion only needs both steps to
        // appear somewhere in the list.
        String records = Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        assertTrue(records, records.contains("下单成功") && records.contains("支付成功"));
    }
}
