/*
 * Exercises the car-sale pages. SaleXqActivity2 is built from an intent carrying a guide price, a
 * car code and two page addresses, and its buttons start the media list, the highlights and
 * configuration web pages, dealer search and test-drive booking. Each started intent is then used
 * to build the receiving activity, so the tests check both what is passed on and how it is shown.
 * A second test covers an unset price, a car with no media and a blank configuration address. A
 * third covers back handling on NowSaleCarActivity's web page.
 */
package com.velranor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.ui.salecar.NowSaleCarActivity;
import com.velranor.app.ui.salecar.SaleHttpActivity;
import com.velranor.app.ui.salecar.SalePzGlActivity;
import com.velranor.app.ui.salecar.SaleXqActivity2;
import com.velranor.app.ui.salecar.SaleXxCansActivity;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.stub.AppRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static SaleXqActivity2 detail(String price, String carCode) {
        // The configuration address is given with a leading and an inner space, which the
        // configuration page must strip before loading.
        Intent intent = new Intent().putExtra("GUIDE_PRICE", price).putExtra("car_code", carCode)
                .putExtra("chexingliangdian", "https://h5.carmaker.example/highlights")
                .putExtra("peizhigailan", " https://h5.carmaker.example/ config");
        return Robolectric.buildActivity(SaleXqActivity2.class, intent).setup().get();
    }

    private static Intent clickAndNext(android.app.Activity a, int id) {
        // Clicks, runs the main looper, and then takes the started intent off the queue, so each
        // call sees only its own start.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void modelDetailOpensMediaHighlightsConfigDealersAndTestDrive() {
        SaleXqActivity2 a = detail("1234567", "C001");
        // The price is shown with thousands separators: 1234567 splits into 1, 234 and 567.
        assertEquals("1,234,567", ((TextView) a.findViewById(R.id.txt_jqzd)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sale2_1).getVisibility());

        a.findViewById(R.id.txt_tpsp).performClick();
        // Media are fetched before anything starts, so the wait uses peek, which leaves the intent
        // for the get that follows.
        TestUtil.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent media = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleXxCansActivity.class.getName(), media.getComponent().getClassName());
        ListView list = (ListView) Robolectric.buildActivity(SaleXxCansActivity.class, media).setup().get()
                .findViewById(R.id.lv_media);
        // Car code C001 has two media entries on the server, and the second is listed with the
        // video marker.
        assertEquals(2, list.getCount());
        assertTrue(((String) list.getItemAtPosition(1)).startsWith("[视频] 试驾视频"));

        Intent highlights = clickAndNext(a, R.id.txt_ldcx);
        WebView web = (WebView) Robolectric.buildActivity(SaleHttpActivity.class, highlights).setup().get()
                .findViewById(R.id.peizhiwebview);
        assertEquals("https://h5.carmaker.example/highlights", shadowOf(web).getLastLoadedUrl());

        Intent config = clickAndNext(a, R.id.txt_glpz);
        SalePzGlActivity pz = Robolectric.buildActivity(SalePzGlActivity.class, config).setup().get();
        // Both the leading and the inner space are gone from the loaded address.
        assertEquals("https://h5.carmaker.example/config",
                shadowOf((WebView) pz.findViewById(R.id.peizhiwebview)).getLastLoadedUrl());
        // the https page loads no plain-http scripts or pictures
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) pz.findViewById(R.id.peizhiwebview)).getSettings().getMixedContentMode());

        assertEquals(ShopSearchActivity.class.getName(), clickAndNext(a, R.id.txt_cxjx).getComponent().getClassName());
        // Test-drive booking is tried after signing in, and it reuses dealer search with
        // intent_type shijia to set the purpose.
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13900000074");
        Intent testDrive = clickAndNext(a, R.id.txt_pjyy);
        assertEquals(ShopSearchActivity.class.getName(), testDrive.getComponent().getClassName());
        assertEquals("shijia", testDrive.getStringExtra("intent_type"));
    }

    @Test
    public void unsetPriceAndMissingMediaAndConfig() {
        SaleXqActivity2 a = detail("0", "C999");
        // A price of 0 means no price, so the pending text is shown instead of a number.
        assertEquals("价格待定", ((TextView) a.findViewById(R.id.txt_jqzd)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.sale2_2).getVisibility());
        a.findViewById(R.id.txt_tpsp).performClick();
        // The media lookup for C999 finds nothing, so a toast is shown in place of the media page
        // and no activity starts.
        TestUtil.until(() -> "暂无该车型的图片视频".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);

        // An address made only of spaces counts as missing: the empty-state view shows and the web
        // container is hidden.
        SalePzGlActivity pz = Robolectric.buildActivity(SalePzGlActivity.class, new Intent().putExtra("peizhigailan", "  "))
                .setup().get();
        assertEquals(View.VISIBLE, pz.findViewById(R.id.peizhi_null).getVisibility());
        assertEquals(View.GONE, pz.findViewById(R.id.peizhi_linear).getVisibility());
    }

    @Test
    public void nowSalePageBackWalksHistory() {
        NowSaleCarActivity a = Robolectric.buildActivity(NowSaleCarActivity.class).setup().get();
        WebView web = (WebView) a.findViewById(R.id.peizhiwebview);
        assertEquals("http://www.carmaker.example/", shadowOf(web).getLastLoadedUrl());
        // The page code is recorded through a request, so the test waits for it to reach
        // AppRoutes.
        TestUtil.until(() -> AppRoutes.pageRecords.stream().anyMatch(r -> r[0].equals("A0011014")));

        // With history, both the back button and the back key step the web view back instead of
        // closing the page.
        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("other keys leave the page where it is", 2, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        // Without history, back closes the activity.
        shadowOf(web).setCanGoBack(false);
        a.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
