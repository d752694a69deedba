/*
 * Tests the maintenance booking screen BaoYangActivity and its subclass PickBaoYangActivity
 * against KotlinRoutes and AppRoutes. open signs in a user, gives them a car at dealer D001,
 * starts the screen with a bynr extra and waits for the dealer name to load. The tests then click
 * through pick-up, service packages, dealer search and the Dialogs.pick choosers before
 * submitting. Each test uses its own mobile number, so its car and bookings can be told apart in
 * the shared AppRoutes.bookings.
 */
package com.velranor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.entity.ServiceBean;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.ui.baoyang.BaoYangActivity;
import com.velranor.app.ui.pickcar.PickBaoYangActivity;
import com.velranor.app.ui.pickcar.PickFetchSendCarInfoEditActivity;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.app.ui.servicepackage.SeawayActivity;
import com.velranor.stub.AppRoutes;
import com.velranor.stub.KotlinRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaoYangActivityTest {

    @Before
    public void setUp() {
        // Each test starts here so that answers left from earlier tests are drained and clicks go
        // through.
        TestUtil.server();
    }

    private static String text(BaoYangActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A signed-in user with one car whose dealer is D001; the screen once the car has loaded. */
    private static <T extends BaoYangActivity> T open(Class<T> cls, String mobile) {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        // The plate is the prefix plus the mobile from index 6, so 13900000072 gives 00072,
        // matching the car label asserted later.
        KotlinRoutes.addCar(mobile, "LVIN" + mobile, "赣A" + mobile.substring(6), "宝典", "D001", "南昌江铃4S店",
                "江西省南昌市青山湖区迎宾大道100号", "南昌市");
        // bynr is the item shown in tv_bynr and later sent as the booking's content.
        T a = Robolectric.buildActivity(cls, new Intent().putExtra("bynr", "更换机油")).setup().get();
        // Car and dealer load asynchronously, and the dealer name is the sign that they have
        // arrived.
        TestUtil.until(() -> text(a, R.id.tv_dealerName).equals("南昌江铃4S店"));
        return a;
    }

    @Test
    public void bookMaintenanceAtAnotherDealer() {
        BaoYangActivity a = open(BaoYangActivity.class, "13900000072");
        assertEquals("宝典 赣A00072", text(a, R.id.tv_carNumber));
        assertEquals("更换机油", text(a, R.id.tv_bynr));

        a.findViewById(R.id.btn_pick_send_car).performClick();
        // Idling runs whatever the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PickFetchSendCarInfoEditActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The package is added before the click, and the click then finds it on the server and
        // passes it on as a list in appointModelRequestParam.
        KotlinRoutes.addServicePackage("LVIN13900000072", "HT0072", "P0072", 2);
        a.findViewById(R.id.lv_byyy_cheap).performClick();
        TestUtil.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent packages = shadowOf(a).getNextStartedActivity();
        assertEquals(SeawayActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("HT0072", ((ServiceBean) ((java.util.List<?>) packages.getSerializableExtra("appointModelRequestParam"))
                .get(0)).getCONTRACT_NO());

        a.findViewById(R.id.rl_huandel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("baoyang", search.getStringExtra("intent_type"));
        ShopBean shop = new ShopBean();
        shop.setDEALER_ID("D002");
        shop.setDEALER_NAME("南昌红谷滩服务站");
        shop.setADDRESS("江西省南昌市红谷滩区丰和大道8号");
        // Answers the search screen with result code 1002 and a ShopBean under data, so the dealer
        // shown switches to D002's name.
        shadowOf(a).receiveResult(search, 1002, new Intent().putExtra("data", shop));
        assertEquals("南昌红谷滩服务站", text(a, R.id.tv_dealerName));

        // Each chooser is opened and the given index picked, with the chosen text returned. The
        // time is kept to compare with the booking.
        assertEquals("常规保养", Dialogs.pick(a.findViewById(R.id.ly_baoyangName), 0));
        assertEquals("南昌技师乙", Dialogs.pick(a.findViewById(R.id.lv_js), 1));
        assertEquals("南昌顾问甲", Dialogs.pick(a.findViewById(R.id.lv_fwgw), 0));
        String time = Dialogs.pick(a.findViewById(R.id.ly_baoyang_time), 0);
        ((EditText) a.findViewById(R.id.edit_memo)).setText("上午到店");
        a.findViewById(R.id.btn_baoyangyuyue).performClick();
        TestUtil.until(a::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        AppRoutes.Booking b = AppRoutes.bookings.stream().filter(x -> x.mobile.equals("13900000072")).findFirst().get();
        // The fields are joined with spaces so one assertion covers every sent value, including
        // dealer D002 from the search rather than the car's D001.
        assertEquals("D002 常规保养 更换机油 南昌技师乙 南昌顾问甲 上午到店 LVIN13900000072",
                String.join(" ", b.dealerId, b.baoyangName, b.content, b.technician, b.advisor, b.memo, b.vin));
        assertEquals(time, b.arriveTime);
    }

    @Test
    public void pickBaoYangHasNoPickUpButtonAndSubmitChecksItem() {
        PickBaoYangActivity a = open(PickBaoYangActivity.class, "13900000073");
        assertEquals(View.GONE, a.findViewById(R.id.btn_pick_send_car).getVisibility());
        a.findViewById(R.id.btn_baoyangyuyue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submit checks the item first and the arrival time second. Both refusals happen on the
        // client, so no booking is stored for this number.
        assertEquals("请选择保养项目", ShadowToast.getTextOfLatestToast());
        Dialogs.pick(a.findViewById(R.id.ly_baoyangName), 0);
        a.findViewById(R.id.btn_baoyangyuyue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择到店时间", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRoutes.bookings.stream().noneMatch(x -> x.mobile.equals("13900000073")));
    }

    @Test
    public void userWithoutCarIsAskedToBindOne() {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13900000076");
        Robolectric.buildActivity(BaoYangActivity.class).setup();
        // With no car bound, the screen shows a MaterialDialog. until waits because the car lookup
        // is asynchronous.
        TestUtil.until(() -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        assertEquals("您还没有绑定车辆，请先绑定车辆", ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog
                .getLatestDialog()).getContentView().getText().toString());
    }
}
