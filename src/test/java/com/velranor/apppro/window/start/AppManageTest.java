/*
 * Drives the app-management and home screens under Robolectric against the test server that
 * TestUtil.server starts before each test. Each test signs in a mobile number through
 * TestUtil.signedIn and either seeds or clears that number's entry in the shared
 * StartRoutes.myApps map. It then builds an activity and polls with TestUtil.until until the
 * server-backed adapters have filled. The edit test toggles edit mode, adds an app from a nested
 * catalogue grid and checks that pressing the button again writes the list into
 * StartRoutes.myApps. The home-grid tests tap cells and read which activity each tap started.
 */
package com.velranor.apppro.window.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.app.ui.baoyang.CalculatorActivity;
import com.velranor.app.ui.salecar.NowSaleCarActivity;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAppManageActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.stub.StartRoutes;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** App management: edit mode adds an app from the catalogue, done saves the list on the server. */
@RunWith(RobolectricTestRunner.class)
public class AppManageTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /**
     * RecyclerView creates child views only during layout, so the list is measured at a fixed
     * 1080-pixel width and up to 4000 pixels tall, then laid out. Only after that does getChildAt
     * return the child at that index, or null if fewer children fit.
     */
    private static View laidOutChild(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    @Test
    public void editAddsAnAppAndDoneSavesIt() {
        Context app = RuntimeEnvironment.getApplication();
        TestUtil.signedIn(app, "13800000002");
        // With no saved list for this number, the screen starts from the server's default list,
        // which the assertion below expects to hold four apps.
        StartRoutes.myApps.remove("13800000002");
        WindowAppManageActivity activity = Robolectric.buildActivity(WindowAppManageActivity.class).setup().get();
        RecyclerView mine = activity.findViewById(R.id.tima_appmg_recycler1);
        RecyclerView groups = activity.findViewById(R.id.tima_appmg_recycler2);
        // The catalogue groups arrive from the server asynchronously, so the test waits until all
        // four are bound before touching either list.
        TestUtil.until(() -> groups.getAdapter().getItemCount() == 4);
        assertEquals(4, mine.getAdapter().getItemCount());

        TextView edit = activity.findViewById(R.id.tima_common_edit_btn);
        edit.performClick();
        // Idling the main looper runs the UI updates the click posted before the label and the
        // visibility are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, mine.getVisibility());

        // the first group's first app (车辆定位, not yet mine): its add marker
        RecyclerView grid = laidOutChild(groups, 0).findViewById(R.id.tima_appmg_recyc2_item_recycler);
        // The inner grid is itself a RecyclerView and needs its own layout pass before its first
        // cell exists. Clicking that cell's left marker adds the app, taking the mine list from
        // four items to five.
        laidOutChild(grid, 0).findViewById(R.id.tima_appmg_recitem_item_leftiv).performClick();
        assertEquals(5, mine.getAdapter().getItemCount());

        // The clock moves three seconds before done is pressed, so delayed work started by the add
        // has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        edit.performClick();
        TestUtil.until(() -> "编辑".equals(edit.getText().toString()));
        // The saved list keeps the four earlier ids in their order and appends the added id at the
        // end.
        assertEquals(Arrays.asList(18, 40, 49, 50, 1), StartRoutes.myApps.get("13800000002"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The home grid of a signed-in user with these apps saved, once the server's list is shown. */
    private static GridView homeGrid(String mobile, Integer... apps) {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
        StartRoutes.myApps.put(mobile, Arrays.asList(apps));
        GridView grid = Robolectric.buildActivity(WindowMainActivity.class).setup().get().findViewById(R.id.main_my_app_grid);
        // A count of five alone would also match a grid that has not yet shown the saved list, so
        // the wait also requires the last saved id at its position. At least one app must be
        // passed, since apps[apps.length - 1] is read.
        TestUtil.until(() -> grid.getAdapter().getCount() == 5 && ((SubMenusBean) grid.getAdapter().getItem(apps.length - 1)).getMenuId() == apps[apps.length - 1]);
        return grid;
    }

    /** Taps a grid cell: the screen it starts. */
    private static String tap(GridView grid, int position) {
        TestUtil.clicksEnabled();
        // The cell is built fresh through the adapter rather than taken from the grid's children,
        // so the GridView needs no layout before the click.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.layout).performClick();
        TestUtil.until(() -> true);
        // getNextStartedActivity removes the intent it returns, so each call to tap reads only the
        // screen its own click started.
        return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void moreOpensAppManagementWhenFewerAppsAreSaved() {
        // Three saved apps leave the fifth cell as the more entry, and tapping it opens app
        // management.
        GridView grid = homeGrid("13800000003", 18, 40, 49);
        assertEquals("更多", ((SubMenusBean) grid.getAdapter().getItem(4)).getMenuTitle());
        assertEquals(WindowAppManageActivity.class.getName(), tap(grid, 4));
    }

    @Test
    public void calculatorAndCarModelAppsOpenTheirPages() {
        // With two saved apps, position 0 shows the first saved id and position 1 the second.
        GridView grid = homeGrid("13800000004", 48, 51);
        assertEquals("保养计算", ((SubMenusBean) grid.getAdapter().getItem(0)).getMenuTitle());
        assertEquals(CalculatorActivity.class.getName(), tap(grid, 0));
        assertEquals(NowSaleCarActivity.class.getName(), tap(grid, 1));
    }
}
