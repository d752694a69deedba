/*
 * Exercises the pick-up/return order form through its tabs. Left on its first tab, the form books
 * both legs (orderType 0); tab 1 books pick-up only and tab 2 return only, as the orderType checks
 * show. The helpers open the form once the car and default address have loaded, pick the earliest
 * offered time, and tick the agreement before confirming. Confirming either hands a params bean to
 * the order screen or places the order directly and opens its detail. The tests also cover a
 * service-package prompt, a failed server call and the order of validation toasts.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.app.utils.DateUtil;
import com.velranor.kotlin.model.AddressBean;
import com.velranor.kotlin.model.param.QuSongYuYueParamsBean;
import com.velranor.kotlin.ui.FetchSendCarDetailActivity;
import com.velranor.kotlin.ui.FetchSendCarInfoEditActivity;
import com.velranor.kotlin.ui.FetchSendCarOrderActivity;
import com.velranor.kotlin.ui.FetchSendCarProtocolActivity;
import com.velranor.kotlin.ui.UsualAddressActivity;
import com.velranor.stub.KotlinRoutes;
import com.velranor.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FetchSendCarInfoEditActivityTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static String text(FetchSendCarInfoEditActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The form of the signed-in user (with a default address when given), once its cars and address have loaded. */
    static FetchSendCarInfoEditActivity open(Class<? extends FetchSendCarInfoEditActivity> cls, boolean defaultAddress) {
        // The address is saved on the server before the activity is built, so it already exists
        // when the form loads its default address.
        if (defaultAddress) {
            KotlinTests.address("张三", "13800000001", true);
        }
        FetchSendCarInfoEditActivity a = Robolectric.buildActivity(cls).setup().get();
        // The car row starts with the model that KotlinTests.user registers, which shows the cars
        // have loaded. The address clause only applies when a default was saved; otherwise the
        // wait would hold out for text that never comes.
        TestUtil.until(() -> text(a, R.id.tv_carNumber).startsWith("宝典")
                && (!defaultAddress || text(a, R.id.fsciea_tv_q_address).length() > 0));
        return a;
    }

    /**
     * Opens the picker bound to timeView and reads the first date and first time it offers. It
     * then confirms that choice and returns it in milliseconds, so callers can compare it with
     * what the field then shows.
     */
    static long pickFirst(FetchSendCarInfoEditActivity a, int timeView) {
        List<NumberPicker> columns = KotlinTests.picker(a.findViewById(timeView));
        // Column 0 holds dates and column 1 times; their first entries are joined with a space and
        // parsed as yyyy-MM-dd HH:mm. Only visible columns are counted, so a hidden column does
        // not shift these indexes.
        long first = DateUtil.dateStringToLong(columns.get(0).getDisplayedValues()[0] + " "
                + columns.get(1).getDisplayedValues()[0], "yyyy-MM-dd HH:mm");
        KotlinTests.confirmPicker();
        return first;
    }

    /**
     * Ticks the agreement first, since an unticked box stops confirm with a toast. It then returns
     * the intent of the next activity started once one appears.
     */
    static Intent confirm(FetchSendCarInfoEditActivity a) {
        ((CheckBox) a.findViewById(R.id.fsciea_cb_agreement)).setChecked(true);
        a.findViewById(R.id.fsciea_btn_confirm).performClick();
        // peek waits without consuming the start, and get then removes it, so a later call only
        // sees newer starts.
        TestUtil.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pickUpAndReturnGoesToOrderConfirmation() {
        KotlinTests.user("13900000801");
        FetchSendCarInfoEditActivity a = open(FetchSendCarInfoEditActivity.class, true);
        assertEquals("取送车下单", text(a, R.id.tv_title));
        assertEquals("江西省南昌市东湖区八一大道1号", text(a, R.id.fsciea_tv_s_address));
        assertEquals("张三", text(a, R.id.fsciea_tv_q_contact));

        long pick = pickFirst(a, R.id.fsciea_tv_q_time);
        assertTrue(pick >= System.currentTimeMillis() + 59 * 60_000L);
        assertEquals(pick, DateUtil.dateStringToLong(text(a, R.id.fsciea_tv_q_time), "yyyy-MM-dd HH:mm"));
        long back = pickFirst(a, R.id.fsciea_tv_s_time);
        // The return picker starts at least two hours after the chosen pick-up; for example, a
        // 10:00 pick-up allows returns from 12:00.
        assertTrue(back >= pick + 2 * 3600_000L);
        ((TextView) a.findViewById(R.id.fsciea_et_remark)).setText("请准时");

        Intent next = confirm(a);
        assertEquals(FetchSendCarOrderActivity.class.getName(), next.getComponent().getClassName());
        // The whole request travels to the order screen as the serializable extra qsParams. With
        // no tab chosen, orderType is 0, and the return time is the field's text copied as is.
        QuSongYuYueParamsBean params = (QuSongYuYueParamsBean) next.getSerializableExtra("qsParams");
        assertEquals("0", params.getOrderType());
        assertEquals(text(a, R.id.fsciea_tv_s_time), params.getSDatetime());
        assertEquals("请准时", params.getTs_remark());
    }

    @Test
    public void returnOnlyOrderWithChosenCarAndDealer() {
        String mobile = "13900000802";
        KotlinTests.user(mobile);
        // A second car with dealer D003 in another city is added, so the car list has two rows and
        // index 1 is this one.
        KotlinRoutes.addCar(mobile, "LVIN2" + mobile, "赣G00002", "域虎", "D003", "九江江铃专营店",
                "江西省九江市濂溪区长虹大道66号", "九江市");
        FetchSendCarInfoEditActivity a = open(FetchSendCarInfoEditActivity.class, true);
        ((TabLayout) a.findViewById(R.id.fsciea_tabLayout)).getTabAt(2).select();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.fsciea_ll_song_extra).getVisibility());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.fsciea_ll_qu).getVisibility());

        KotlinTests.click(a.findViewById(R.id.lv_mycar_sel));
        // The car list is a popup window, reached through the application shadow's latest popup.
        // Clicking an item fills both car and dealer and closes the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cars = popup.getContentView().findViewById(R.id.lv_listview);
        cars.performItemClick(null, 1, 1);
        assertEquals("域虎 赣G00002", text(a, R.id.tv_carNumber));
        assertEquals("九江江铃专营店", text(a, R.id.tv_dealerName));
        assertFalse(popup.isShowing());

        KotlinTests.click(a.findViewById(R.id.rl_huandel));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), search.getComponent().getClassName());
        ShopBean shop = new ShopBean();
        shop.setDEALER_ID("D002");
        shop.setDEALER_NAME("南昌红谷滩服务站");
        shop.setADDRESS("江西省南昌市红谷滩区丰和大道8号");
        // The shop comes back under the data extra with request code 1002. The form only changes
        // its dealer when it handles that code.
        shadowOf(a).receiveResult(search, 1002, new Intent().putExtra("data", shop));
        assertEquals("南昌红谷滩服务站", text(a, R.id.tv_dealerName));

        long back = pickFirst(a, R.id.fsciea_tv_s_time);
        assertTrue(back >= System.currentTimeMillis() + 179 * 60_000L);
        Intent next = confirm(a);
        // Return-only orders skip the order screen: confirm places the order and opens its detail
        // with tsPID. The server copy then shows the chosen car, the changed dealer D002 and
        // orderType 2, and the form itself stays open.
        assertEquals(FetchSendCarDetailActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = KotlinTests.post("app/takeSendCar/action/TakeSendCarAppAction/getTakeSendOrderDetail.json",
                "tsPID", next.getStringExtra("tsPID")).getAsJsonObject("data");
        assertEquals("LVIN2" + mobile, order.get("VIN").getAsString());
        assertEquals("D002", order.get("dealerId").getAsString());
        assertEquals("2", order.get("orderType").getAsString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void returnOnlyWithServicePackageUsesThePackageWhenAccepted() {
        String mobile = "13900000803";
        KotlinTests.user(mobile);
        FetchSendCarInfoEditActivity a = open(FetchSendCarInfoEditActivity.class, true);
        // The package, with 2 uses, is added after the form has loaded. It is looked up at
        // confirm, which then asks whether to use it.
        KotlinRoutes.addServicePackage("LVIN" + mobile, "HT803", "P803", 2);
        ((TabLayout) a.findViewById(R.id.fsciea_tabLayout)).getTabAt(2).select();
        pickFirst(a, R.id.fsciea_tv_s_time);
        ((CheckBox) a.findViewById(R.id.fsciea_cb_agreement)).setChecked(true);
        a.findViewById(R.id.fsciea_btn_confirm).performClick();
        // Waits for a shown dialog that has a positive button, which tells the package prompt
        // apart from the picker dialog.
        TestUtil.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_dialog_positive) != null;
        });
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive)).performClick();
        TestUtil.until(a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // Accepting spends one use, so the count goes from 2 to 1, and the form closes after the
        // success toast.
        assertEquals("1", KotlinTests.get("dms/appijmc/ijmc/servicePackageQuery/driveCheckTimes?contractNo=HT803&productNo=P803")
                .get("data").getAsString());
    }

    @Test
    public void failedServicePackageQueryIsShown() {
        KotlinTests.user("13900000805");
        FetchSendCarInfoEditActivity a = open(FetchSendCarInfoEditActivity.class, true);
        ((TabLayout) a.findViewById(R.id.fsciea_tabLayout)).getTabAt(1).select();
        pickFirst(a, R.id.fsciea_tv_q_time);
        ((CheckBox) a.findViewById(R.id.fsciea_cb_agreement)).setChecked(true);
        // down is a static flag seen by every test, so it is reset in finally even if the wait
        // fails.
        StubServer.down = true;
        try {
            a.findViewById(R.id.fsciea_btn_confirm).performClick();
            TestUtil.until(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.down = false;
        }
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void checksStopAtTheFirstMissingFieldAndAddressComesFromTheList() {
        KotlinTests.user("13900000804");
        FetchSendCarInfoEditActivity a = open(FetchSendCarInfoEditActivity.class, false);
        // Checks run in a fixed order and stop at the first missing field. With no default
        // address, the address is reported before anything else.
        KotlinTests.click(a.findViewById(R.id.fsciea_btn_confirm));
        assertEquals("请选择取车地址", ShadowToast.getTextOfLatestToast());
        KotlinTests.click(a.findViewById(R.id.fsciea_tv_s_time));
        // The return-time picker refuses to open until a pick-up time exists.
        assertEquals("请先选择取车时间", ShadowToast.getTextOfLatestToast());

        KotlinTests.click(a.findViewById(R.id.fsciea_tv_q_address));
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(UsualAddressActivity.class.getName(), list.getComponent().getClassName());
        AddressBean address = new AddressBean();
        address.setPID("A1");
        address.setREGION_NAME1("江西省");
        address.setREGION_NAME2("南昌市");
        address.setREGION_NAME3("西湖区");
        address.setADDRESS("象湖路1号");
        address.setUSER_NAME("李四");
        address.setUSER_PHONE("13800000002");
        // The address list returns an AddressBean under address. The form joins its three region
        // names and street into one line and leaves the return address empty.
        shadowOf(a).receiveResult(list, android.app.Activity.RESULT_OK, new Intent().putExtra("address", address));
        assertEquals("江西省南昌市西湖区象湖路1号", text(a, R.id.fsciea_tv_q_address));
        assertEquals("李四", text(a, R.id.fsciea_tv_q_contact));
        assertEquals("", text(a, R.id.fsciea_tv_s_address));

        KotlinTests.click(a.findViewById(R.id.fsciea_btn_confirm));
        // With an address set, the next missing item is the pick-up time; once that is picked,
        // only the unticked agreement remains.
        assertEquals("请选择取车时间", ShadowToast.getTextOfLatestToast());
        ((TabLayout) a.findViewById(R.id.fsciea_tabLayout)).getTabAt(1).select();
        pickFirst(a, R.id.fsciea_tv_q_time);
        KotlinTests.click(a.findViewById(R.id.fsciea_btn_confirm));
        assertEquals("请阅读取送协议", ShadowToast.getTextOfLatestToast());

        KotlinTests.click(a.findViewById(R.id.fsciea_protocol));
        assertEquals(FetchSendCarProtocolActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
