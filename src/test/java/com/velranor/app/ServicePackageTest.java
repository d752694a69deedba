/*
 * Tests the service-package car list. SeawayActivity receives one ServiceBean with a contract
 * number and a VIN, asks the server for that car's step-car orders, and shows one row per order
 * with a status and, for some statuses, an action. Orders are seeded in AppRoutes before the page
 * opens, and the tests read AppRoutes.stepCars afterwards to see what the app changed. The first
 * test confirms a lend, opens a finished order's detail and rates it. The second shows the
 * messages when the server refuses or is down.
 */
package com.velranor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.entity.ServiceBean;
import com.velranor.app.ui.servicepackage.SeawayActivity;
import com.velranor.app.ui.servicepackage.SubstitutionCarDetailActivity;
import com.velranor.app.ui.servicepackage.SubstitutionEvaluateActivity;
import com.velranor.stub.AppRoutes;
import com.velranor.stub.StubServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicePackageTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /**
     * The page reads its cars as an ArrayList under appointModelRequestParam; only the contract
     * number and VIN tie the bean to the seeded orders.
     */
    private static SeawayActivity packages(String contractNo, String vin) {
        ServiceBean bean = new ServiceBean();
        bean.setCONTRACT_NO(contractNo);
        bean.setVIN(vin);
        bean.setLICENSE("赣A12345");
        ArrayList<ServiceBean> list = new ArrayList<>();
        list.add(bean);
        return Robolectric.buildActivity(SeawayActivity.class, new Intent().putExtra("appointModelRequestParam", list))
                .setup().get();
    }

    private static RecyclerView rows(SeawayActivity a, int count) {
        // Rows become child views only after a layout pass, so once the adapter holds the expected
        // count the list is measured 1000 pixels wide and laid out, and the wait repeats until
        // every row has a child.
        TestUtil.until(() -> {
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_service_car);
            if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() != count) {
                return false;
            }
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
            rv.layout(0, 0, 1000, 2000);
            // Called again after each change so rebound rows show their new text; getChildAt then
            // follows adapter order while all rows fit in the 2000-pixel height.
            return rv.getChildCount() == count;
        });
        return (RecyclerView) a.findViewById(R.id.rv_service_car);
    }

    private static String status(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_item_status)).getText().toString();
    }

    @Test
    public void confirmLendThenDetailAndEvaluateReturnedCar() {
        // Two orders share one contract and car, one waiting to be lent and one finished; the
        // returned ids key AppRoutes.stepCars.
        String lend = AppRoutes.addStepCarOrder("HT001", "LVIN0001", "D001", "12881001");
        String done = AppRoutes.addStepCarOrder("HT001", "LVIN0001", "D001", "12881004");
        SeawayActivity a = packages("HT001", "LVIN0001");
        RecyclerView rv = rows(a, 2);
        assertEquals("车单待确认", status(rv, 0));
        TextView menu = (TextView) rv.getChildAt(0).findViewById(R.id.tv_item_menu);
        assertEquals("确认借车", menu.getText().toString());
        // Only the waiting order offers an action.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_item_menu).getVisibility());

        menu.performClick();
        TestUtil.until(() -> "车单已确认".equals(status(rows(a, 2), 0)));
        // Confirming moves the server record from status 12881001 to 12881002.
        assertEquals("12881002", AppRoutes.stepCars.get(lend).ORDER_STATUS);

        rows(a, 2).getChildAt(1).findViewById(R.id.ll_item_content).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The detail page is opened with the server order id, and it shows that id with the BY
        // prefix.
        assertEquals(done, detail.getStringExtra("orderId"));
        SubstitutionCarDetailActivity d = Robolectric.buildActivity(SubstitutionCarDetailActivity.class, detail).setup().get();
        TestUtil.until(() -> "还车已确认".equals(((TextView) d.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("备用车单号", ((TextView) d.findViewById(R.id.tv_beiyong)).getText().toString());
        assertEquals("BY" + done, ((TextView) d.findViewById(R.id.tv_order_no)).getText().toString());

        d.findViewById(R.id.btn_sub_evaluate).performClick();
        Intent evaluate = shadowOf(d).getNextStartedActivity();
        SubstitutionEvaluateActivity e = Robolectric.buildActivity(SubstitutionEvaluateActivity.class, evaluate).setup().get();
        e.findViewById(R.id.btn_sub_evaluate).performClick();
        // Submitting before a rating is given is refused with a prompt.
        assertEquals("请为本次服务打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) e.findViewById(R.id.rb_evaluate)).setRating(4);
        ((EditText) e.findViewById(R.id.et_evaluate)).setText("车况很好");
        e.findViewById(R.id.btn_sub_evaluate).performClick();
        TestUtil.until(e::isFinishing);
        // The server record keeps the rating as a whole number, together with the comment.
        assertEquals(Integer.valueOf(4), AppRoutes.stepCars.get(done).score);
        assertEquals("车况很好", AppRoutes.stepCars.get(done).comment);
    }

    @Test
    public void confirmingAnOrderTheDealerCancelledShowsServerMessage() {
        String id = AppRoutes.addStepCarOrder("HT002", "LVIN0002", "D002", "12881001");
        SeawayActivity a = packages("HT002", "LVIN0002");
        TextView menu = (TextView) rows(a, 1).getChildAt(0).findViewById(R.id.tv_item_menu);
        // The status changes on the server after the row is loaded, so the app confirms against a
        // stale status.
        AppRoutes.stepCars.get(id).ORDER_STATUS = "12881005";
        menu.performClick();
        TestUtil.until(() -> "订单状态已变化，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("车单待确认", status(rows(a, 1), 0));

        // the back end down: the user is told, the row keeps its status
        StubServer.down = true;
        // The flag is static, so finally resets it even when the wait fails, and later tests keep
        // a working server.
        try {
            menu.performClick();
            TestUtil.until(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.down = false;
        }
        assertEquals("车单待确认", status(rows(a, 1), 0));
    }
}
