/*
 * Checks the order confirmation screen, which receives a params bean from the form, shows the fees
 * for the legs and places the order on confirm. Each test opens it with a bean for a pick-up at
 * 09:00 and a return at 15:00 a day ahead, then waits for the expected total. It then confirms and
 * reads the stored order back from the server to check the saved amounts.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.app.utils.DateUtil;
import com.velranor.kotlin.model.param.QuSongYuYueParamsBean;
import com.velranor.kotlin.ui.FetchSendCarDetailActivity;
import com.velranor.kotlin.ui.FetchSendCarOrderActivity;
import com.velranor.stub.KotlinRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FetchSendCarOrderActivityTest {
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static String text(FetchSendCarOrderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The params the form hands on: pick-up and return from the user's address tomorrow at 09:00 and 15:00. */
    private static QuSongYuYueParamsBean params(String orderType, String addressId) {
        String day = DateUtil.longToDateString(System.currentTimeMillis() + DAY, "yyyy-MM-dd");
        QuSongYuYueParamsBean p = new QuSongYuYueParamsBean();
        p.setOrderType(orderType);
        p.setTAddrId(addressId);
        p.setTDatetime(day + " 09:00");
        p.setSAddrId(addressId);
        p.setSDatetime(day + " 15:00");
        return p;
    }

    /**
     * total is the text tv_total must reach, so this does not return until the fees shown match
     * it.
     */
    private static FetchSendCarOrderActivity open(QuSongYuYueParamsBean p, String total) {
        FetchSendCarOrderActivity a = Robolectric.buildActivity(FetchSendCarOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchSendCarOrderActivity.class).putExtra("qsParams", p))
                .setup().get();
        TestUtil.until(() -> text(a, R.id.tv_total).equals(total));
        return a;
    }

    /**
     * Confirm has to both start the detail screen and finish this one. The tsPID on that intent is
     * then used to fetch the saved order from the server.
     */
    private static JsonObject confirm(FetchSendCarOrderActivity a) {
        KotlinTests.click(a.findViewById(R.id.fscoa_btn_confirmApply));
        TestUtil.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FetchSendCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return KotlinTests.post("app/takeSendCar/action/TakeSendCarAppAction/getTakeSendOrderDetail.json",
                "tsPID", detail.getStringExtra("tsPID")).getAsJsonObject("data");
    }

    @Test
    public void showsCarStoreAndFeesAndAppliesACoupon() {
        String mobile = "13900000831";
        KotlinTests.user(mobile);
        QuSongYuYueParamsBean p = params("0", KotlinTests.address("王五", "13800000003", true));
        // The coupon is added before the screen opens, so it is in the list the discount dialog
        // later shows.
        KotlinRoutes.addCoupon(mobile, "取送车立减券", 10);
        // same city as the dealer: 15 km each way, 30 + (15 - 10) * 2 = 40
        FetchSendCarOrderActivity a = open(p, "¥80");
        assertEquals("宝典", text(a, R.id.fscoa_tv_carModel));
        assertEquals("南昌江铃4S店", text(a, R.id.fscoa_tv_store));
        assertEquals("15公里", text(a, R.id.tv_take_car_milege));
        // Each leg costs 40, so both legs together come to 40 + 40 = 80 before any discount.
        assertEquals("¥40", text(a, R.id.tv_back_car_free));
        // The store arrival time is shown half an hour after the pick-up, so 09:00 becomes 09:30
        // on the same day.
        assertEquals(p.getTDatetime().replace("09:00", "09:30"), text(a, R.id.fscoa_tv_enterTime));
        assertEquals("王五", text(a, R.id.fscoa_tv_s_contact));
        assertEquals("¥80", text(a, R.id.tv_pay_money));

        KotlinTests.click(a.findViewById(R.id.fscoa_tv_jfgz_click_layout));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fscoa_tv_jfgz_content_layout).getVisibility());
        assertTrue(text(a, R.id.fscoa_tv_jfgz_content).contains("起步价30元"));

        KotlinTests.click(a.findViewById(R.id.rel_select_discount));
        TestUtil.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog coupons = ShadowAlertDialog.getLatestAlertDialog();
        // With one coupon added, it sits at index 1, so index 0 holds some other entry. The label
        // puts the amount after two spaces.
        assertEquals("取送车立减券  -¥10", shadowOf(coupons).getItems()[1].toString());
        shadowOf(coupons).clickOnItem(1);
        // Choosing it lowers the amount to pay from 80 to 80 − 10 = 70.
        assertEquals("¥70", text(a, R.id.tv_pay_money));

        JsonObject order = confirm(a);
        // The server keeps the discounted total, the discount itself and payStatus 0, the state
        // the detail screen shows as unpaid.
        assertEquals(70, order.get("totalCost").getAsInt());
        assertEquals(10, order.get("discountMoney").getAsInt());
        assertEquals("0", order.get("payStatus").getAsString());
    }

    @Test
    public void aServicePackageCoversThePickUp() {
        String mobile = "13900000832";
        KotlinTests.user(mobile);
        // A package with one use is added for this user's car. Putting its contract and product
        // numbers on a pick-up-only bean makes that leg free.
        KotlinRoutes.addServicePackage("LVIN" + mobile, "HT832", "P832", 1);
        QuSongYuYueParamsBean p = params("1", KotlinTests.address("周八", "13800000007", true));
        p.setSspNo("HT832");
        p.setProductNo("P832");
        FetchSendCarOrderActivity a = open(p, "¥0");
        // The pick-up fee is still listed as ¥40, but the total is ¥0 and the pay row is hidden.
        assertEquals("¥40", text(a, R.id.tv_take_car_free));
        assertEquals(View.GONE, a.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(0, confirm(a).get("totalCost").getAsInt());
        // Placing the order spends the only use, leaving 0.
        assertEquals("0", KotlinTests.get("dms/appijmc/ijmc/servicePackageQuery/driveCheckTimes?contractNo=HT832&productNo=P832")
                .get("data").getAsString());
    }
}
