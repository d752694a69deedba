/*
 * Tests dealer search and dealer detail. ShopSearchActivity, opened to choose a service dealer,
 * loads pages of ten, sorts by rating, searches by text and filters by a region from a popup, then
 * returns the tapped dealer as its result. ShopContentActivity, given a ShopBean, loads the
 * dealer's phone and toggles following for the signed-in mobile on the server. It also dials and
 * starts booking with that dealer.
 */
package com.velranor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velranor.TestUtil;
import com.velranor.app.entity.ShopBean;
import com.velranor.app.ui.baoyang.BaoYangActivity;
import com.velranor.app.ui.school.ShopContentActivity;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.stub.AppRoutes;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    @SuppressWarnings("unchecked")
    private static List<ShopBean> shops(Activity a) {
        // Reads the adapter's current data on every call, so each poll sees the latest reload.
        return ((BaseQuickAdapter<ShopBean, ?>) ((RecyclerView) a.findViewById(R.id.rv_shopswarch)).getAdapter()).getData();
    }

    private static void pullUp(Activity a) {
        SwipyRefreshLayout srl = (SwipyRefreshLayout) a.findViewById(R.id.srl_shopSearch);
        // Calls the layout's private listener the way a pull from the bottom would, which asks for
        // the next page without simulating a drag; this depends on the field name mListener.
        ReflectionHelpers.<SwipyRefreshLayout.OnRefreshListener>getField(srl, "mListener")
                .onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Test
    public void chooseServiceDealerForResult() {
        Intent intent = new Intent().putExtra("intent_type", "baoyang").putExtra("bizType", 1);
        ShopSearchActivity a = Robolectric.buildActivity(ShopSearchActivity.class, intent).setup().get();
        // Paging: the first load gives 10, one pull-up adds the remaining 2 for 12, and a further
        // pull finds nothing and leaves 12.
        TestUtil.until(() -> shops(a).size() == 10);
        pullUp(a);
        TestUtil.until(() -> shops(a).size() == 12);
        pullUp(a);
        TestUtil.until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, shops(a).size());

        a.findViewById(R.id.pingjia).performClick();
        // Sorting reloads from the first page; waiting for D013 at index 1 tells the sorted list
        // from the old one, which also has 10 rows.
        TestUtil.until(() -> shops(a).size() == 10 && shops(a).get(1).getDEALER_ID().equals("D013"));
        assertEquals("D001", shops(a).get(0).getDEALER_ID());
        // Each score must be at least the next one's, which covers nine neighbouring pairs.
        for (int i = 1; i < 10; i++) {
            assertTrue(shops(a).get(i - 1).getSCORE() >= shops(a).get(i).getSCORE());
        }

        ((EditText) a.findViewById(R.id.et_school_search)).setText("九江");
        a.findViewById(R.id.shop_sousuo_textview).performClick();
        TestUtil.until(() -> shops(a).size() == 2);
        a.findViewById(R.id.img_close).performClick();
        // Closing the search clears the text and brings back the first page of 10.
        TestUtil.until(() -> shops(a).size() == 10);

        a.findViewById(R.id.ly_diqu).performClick();
        TestUtil.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView regions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_region);
        assertEquals("全部", regions.getItemAtPosition(0));
        int ganzhou = 0;
        // The region is found by name, not by a fixed index, after checking that the first entry
        // is the catch-all.
        while (!"赣州市".equals(regions.getItemAtPosition(ganzhou))) {
            ganzhou++;
        }
        regions.performItemClick(null, ganzhou, ganzhou);
        TestUtil.until(() -> shops(a).size() == 2);
        assertEquals("赣州市", ((TextView) a.findViewById(R.id.tv_diqu)).getText().toString());

        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_shopswarch);
        // Laid out by hand so the first row has a view to click; measure values of 0 leave both
        // sides unspecified.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // Opened with intent_type baoyang, a tap returns the dealer under data with result code
        // 1002 and closes the page.
        assertEquals(1002, shadowOf(a).getResultCode());
        ShopBean chosen = (ShopBean) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals("赣州南康服务站", chosen.getDEALER_NAME());
    }

    @Test
    public void dealerDetailFollowCallAndBook() {
        String mobile = "13900000075";
        // The follow state is kept on the server per mobile, so the user is signed in first.
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        ShopBean shop = new ShopBean();
        shop.setDEALER_ID("D003");
        shop.setDEALER_NAME("九江江铃专营店");
        ShopContentActivity a = Robolectric.buildActivity(ShopContentActivity.class, new Intent().putExtra("data", shop))
                .setup().get();
        TextView tel = (TextView) a.findViewById(R.id.tv_shop_content_tel);
        // The phone number arrives from the server after start, and the dial step uses that value.
        TestUtil.until(() -> "0791-80030001".equals(tel.getText().toString()));
        TextView follow = (TextView) a.findViewById(R.id.tv_guanzhu);
        assertEquals("关注", follow.getText().toString());

        a.findViewById(R.id.ly_shoucang).performClick();
        TestUtil.until(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(AppRoutes.follows(mobile, "D003"));
        a.findViewById(R.id.ly_shoucang).performClick();
        TestUtil.until(() -> "关注".equals(follow.getText().toString()));
        assertFalse(AppRoutes.follows(mobile, "D003"));

        a.findViewById(R.id.ly_xiaoshou_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0791-80030001", dial.getData().toString());

        a.findViewById(R.id.btn_baoyangyuyue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(BaoYangActivity.class.getName(), book.getComponent().getClassName());
        // Booking passes the same dealer on under data, so the booking page knows which dealer was
        // chosen.
        assertEquals("D003", ((ShopBean) book.getSerializableExtra("data")).getDEALER_ID());
    }
}
