/*
 * Checks the page router against the stub servers. For each page code given to gotoPage,
 * JMCPage.go or MyAppUtils.onAppClick, it reads the intent started from a bare Activity and its
 * extras, or else the toast, dialog or GotoServicePageEvent that comes instead. The test instance
 * subscribes to the default EventBus in setUp and leaves it in tearDown, collecting every page
 * event into pages, so a code that opens no screen can still be checked. Some tests add vehicles
 * or cars to the stub first, since the routes for diagnosis, nearby repair and car services depend
 * on the user's car, series and login info.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velranor.TestUtil;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowMaintenanceViewActivity;
import com.velranor.apppro.window.activity.WindowWebActivity;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.beans.GotoServicePageEvent;
import com.velranor.apppro.window.beans.UserCarDataBean;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.VechilesManager;
import com.velranor.stub.AppsRoutes;
import com.velranor.stub.CoreRoutes;
import com.velranor.stub.KotlinRoutes;
import com.quarero.jmc.core.app.EngineTimeInfo;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.view.activity.CarLocationActivity;
import com.quarero.jmc.core.view.activity.CarNetAboutActivity;
import com.quarero.jmc.core.view.activity.DTCInfoActivity;
import com.quarero.jmc.core.view.activity.DefaultVehicleActivity;
import com.quarero.jmc.core.view.activity.EngineSettingActivity;
import com.quarero.jmc.core.view.activity.PinManageActivity;
import com.quarero.jmc.core.view.activity.VehicleStatusActivity;
import coms.tima.carteam.view.activity.EntranceActivity;
import coms.tima.carteam.view.activitybind.BindInputUnitActivity;
import coms.tima.carteam.view.activitybind.BindInputVinActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The page router: which screen each code opens through JMCPage, gotoPage, YonYou and onAppClick. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Activity activity;
    /**
     * Holds every GotoServicePageEvent posted while the test is registered, in order; the tests
     * read the last one.
     */
    private final List<GotoServicePageEvent> pages = new ArrayList<>();

    @Subscribe
    public void onPage(GotoServicePageEvent event) {
        pages.add(event);
    }

    @Before
    public void setUp() {
        TestUtil.server();
        // A plain Activity is the screen that routes start from, so every started intent is read
        // from its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus outlives the test, so without unregistering, this instance would keep
        // receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null when the code starts no screen, as for 10015, which posts an event instead.
     */
    private Intent open(String codeAnd) {
        SuperManage.mainMethodInstance().gotoPage(activity, codeAnd);
        TestUtil.until(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(String codeAnd, Class<?> screen) {
        Intent next = open(codeAnd);
        // The code is the assertion message, so a failure names the code, and a null intent fails
        // as a mismatch rather than a crash.
        assertEquals(codeAnd, screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void eachCodeOpensItsScreen() {
        TestUtil.signedIn(activity, TabsHelper.newMobile());
        assertOpens("10002", PinManageActivity.class);
        assertOpens("10003", EngineSettingActivity.class);
        assertEquals("查询车况", open("10007").getStringExtra("title"));
        assertOpens("10014", VehicleStatusActivity.class);
        assertEquals("车况详情", open("10010").getStringExtra("title"));
        assertOpens("10011", VehicleStatusActivity.class);
        assertOpens("10012", DefaultVehicleActivity.class);
        assertOpens("10004", CarLocationActivity.class);
        assertOpens("10005", BindInputVinActivity.class);
        assertOpens("99997", BindInputVinActivity.class);
        assertOpens("99998", BindInputUnitActivity.class);
        // Each pair is a code and the status extra its entrance intent must carry.
        int[][] entrance = {{99999, 0}, {99996, 1}, {99995, 2}, {99994, 3}};
        for (int[] e : entrance) {
            Intent next = open(String.valueOf(e[0]));
            assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(e[1], next.getIntExtra("status", -1));
        }
        Intent price = open("10017");
        assertEquals(WindowWebViewActivity.class.getName(), price.getComponent().getClassName());
        assertEquals("爱车估价", price.getStringExtra("title"));
        Intent care = open("10018");
        assertEquals(WindowWebActivity.class.getName(), care.getComponent().getClassName());
        assertEquals("/wisdomMaintain", care.getStringExtra("url"));
        Intent team = open("10024");
        // The team page url must end with the current super-app token as its token parameter.
        assertTrue(team.getStringExtra("url").endsWith("?token="
                + SuperCommonImplUtils.getSuperCommon().getSuperAppToken(activity)));
        assertOpens("10171001", ShopSearchActivity.class);
        assertEquals("救援出险", open("10071001").getStringExtra("title"));
        Intent back = open("10241001");
        assertEquals(WindowMainActivity.class.getName(), back.getComponent().getClassName());

        // self-check and pre-check go to the car tab as a sticky event
        assertNull(open("10015"));
        assertEquals("10015", pages.get(pages.size() - 1).getCode());

        // diagnosis is refused for the series that lack it
        UserContext.seriesCode = UserContext.SeriesCode.N806_2;
        JMCPage.go(activity, JMCPage.DIAGNOSE);
        assertEquals("该车型暂时不支持车辆诊断!", ShadowToast.getTextOfLatestToast());
        // other series: the car's trouble codes from the server
        UserContext.seriesCode = "V348MCA2";
        UserContext.vin = "LVROUTER000000001";
        // The stub's trouble code for this vin is what must arrive in the DTCInfo extra.
        CoreRoutes.vehicle(UserContext.vin).dtcs.put("P0301", "1缸失火");
        JMCPage.go(activity, JMCPage.DIAGNOSE);
        // The diagnosis screen opens only after a server answer, so started waits for an intent
        // before taking it.
        Intent dtc = started();
        assertEquals(DTCInfoActivity.class.getName(), dtc.getComponent().getClassName());
        assertEquals("P0301", ((List<EcuStatusVal.EcuData.Dtc>) dtc.getSerializableExtra("DTCInfo")).get(0).getDtcCode());
        // engine run time: the saved value goes to the engine screen
        CoreRoutes.vehicle(UserContext.vin).engineTime = "15分钟";
        JMCPage.go(activity, JMCPage.ENGINE_TIME);
        assertEquals(EngineSettingActivity.class.getName(), started().getComponent().getClassName());
        // removeStickyEvent returns the event and clears it, so the saved engine time does not
        // stay behind for later tests.
        assertEquals("15分钟", EventBus.getDefault().removeStickyEvent(EngineTimeInfo.class).getEngineTime());
    }

    @Test
    public void carStatusAndDefaultVehicleScreens() {
        String mobile = TabsHelper.newMobile();
        TestUtil.signedIn(activity, mobile);
        // Of the two vehicles, the first, with V067 at 45, is the one whose status rows are read;
        // the second is the one made default below.
        AppsRoutes.addVehicle(mobile, "LJXCU4AB8KT000021", "赣A00021", "N356_2", "FUEL").status.put("V067", new String[] {"45", "0"});
        AppsRoutes.addVehicle(mobile, "LJXCU4AB8KT000022", "赣A00022", "V348MCA2", "ELECTRIC");
        // The callback is null, since only the manager's own list is awaited.
        VechilesManager.getInstance().getUserVehicles(null);
        TestUtil.until(() -> VechilesManager.getInstance().getVehicles().size() == 2);

        // The status screen is built from the very intent that code 10007 starts.
        VehicleStatusActivity status = Robolectric.buildActivity(VehicleStatusActivity.class, open("10007")).setup().get();
        ListView rows = status.findViewById(R.id.lv_vehicle_status);
        TestUtil.until(() -> rows.getAdapter() != null);
        assertEquals("油量：45%", rows.getAdapter().getItem(0));

        DefaultVehicleActivity vehicles = Robolectric.buildActivity(DefaultVehicleActivity.class, open("10012")).setup().get();
        ListView list = vehicles.findViewById(R.id.lv_default_vehicle);
        TestUtil.until(() -> list.getAdapter() != null);
        // The first vehicle starts as the checked default.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        TestUtil.until(vehicles::isFinishing);
        // Picking row 1 puts its vehicle first in the stub's list for this user and makes it the
        // current vin.
        assertEquals("LJXCU4AB8KT000022", AppsRoutes.vehicles.get(mobile).get(0).vin);
        assertEquals("LJXCU4AB8KT000022", UserContext.vin);
    }

    /**
     * Waits for an intent without removing it, then pops it, for routes that start a screen only
     * after a server answer.
     */
    private Intent started() {
        TestUtil.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nearbyRepairNeedsABoundCar() {
        String mobile = TabsHelper.newMobile();
        TestUtil.signedIn(activity, mobile);
        JMCPage.go(activity, JMCPage.SERCHREPAIR);
        // With no car bound, the route asks through a MaterialDialog, and its positive button
        // leads to binding a car.
        TestUtil.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(BindInputVinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the stub has a car for this user, the same route opens the repair screen with the
        // user's cars in carDataBean.
        KotlinRoutes.addCar(mobile, "LJXCU4AB8KT000009", "赣A99999", "全顺", "D001", "南昌店", "南昌", "南昌市");
        JMCPage.go(activity, JMCPage.SERCHREPAIR);
        TestUtil.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WindowMaintenanceViewActivity.class.getName(), next.getComponent().getClassName());
        UserCarDataBean cars = next.getParcelableExtra("carDataBean");
        assertEquals("赣A99999", cars.getData().get(0).getCarNumber());
    }

    @Test
    public void carServicesAskForTheCarNetAccountAndTheNewTransit() {
        TestUtil.signedIn(activity, TabsHelper.newMobile());
        MyAppUtils.onAppClick(activity, "10015");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button of the dialog shown for 10015 leads to the car-net about screen.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestUtil.until(() -> true);
        assertEquals(CarNetAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Saved login info with user type TSP changes what 10015 does: with no vehicles it gives a
        // toast instead of the dialog.
        SuperManage.superSp().save(activity, SuperCommonImpl.LOGIN_INFO_KEY, "{\"userType\":\"TSP\"}");
        // this user's vehicles (none) as the main screen loads them
        VechilesManager.getInstance().getUserVehicles(null);
        TestUtil.until(() -> VechilesManager.getInstance().getVehicles().isEmpty());
        MyAppUtils.onAppClick(activity, "10015");
        assertEquals("目前该功能仅限新世代全顺PRO车主开通使用", ShadowToast.getTextOfLatestToast());
        MyAppUtils.onAppClick(activity, "10009");
        assertEquals(WindowMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 10009 both starts the main screen and posts a page event with its code.
        assertEquals("10009", pages.get(pages.size() - 1).getCode());
    }
}
