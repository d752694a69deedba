/*
 * Checks the app-search screen in two modes: searching a menu catalogue given in the allMenu
 * extra, and, with alltype 1, filtering the city list given in allCity. type sets the search text
 * and idles the main looper so the filter's posted work runs before anything is read. shown
 * measures and lays out the RecyclerView at a fixed size, since it creates no rows until laid out,
 * then reads each row's title. The city test registers this object with EventBus to collect
 * CitySelectEvent and listens for the ExitCity broadcast.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAppSearchActivity;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.beans.CitySelectEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App search over the catalogue passed as JSON, and the city-list mode. */
@RunWith(RobolectricTestRunner.class)
public class AppSearchTest {

    /**
     * Two groups of two entries; each entry's arguments is itself a JSON string, hence the double
     * escaping, and matching goes by menuTitle across both groups.
     */
    private static final String ALL_MENU = "{\"allMenus\":["
            + "{\"menuTitle\":\"车联网服务\",\"subMenus\":["
            + "{\"menuId\":1,\"menuTitle\":\"车辆定位\",\"iconCode\":\"101\",\"arguments\":\"{\\\"codeAnd\\\":\\\"10004\\\"}\"},"
            + "{\"menuId\":5,\"menuTitle\":\"设置热点\",\"iconCode\":\"203\",\"arguments\":\"{\\\"codeAnd\\\":\\\"10009\\\"}\"}]},"
            + "{\"menuTitle\":\"生态合作\",\"subMenus\":["
            + "{\"menuId\":49,\"menuTitle\":\"货源信息\",\"iconCode\":\"505\",\"arguments\":\"{\\\"codeAnd\\\":\\\"10023\\\"}\"},"
            + "{\"menuId\":50,\"menuTitle\":\"智慧车队\",\"iconCode\":\"506\",\"arguments\":\"{\\\"codeAnd\\\":\\\"10024\\\"}\"}]}]}";

    /**
     * Filled by onCity only while this test object is registered with EventBus.
     */
    private final List<CitySelectEvent> cities = new ArrayList<>();

    @Subscribe
    public void onCity(CitySelectEvent event) {
        cities.add(event);
    }

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private static void type(WindowAppSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.tima_search_edittext)).setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> shown(WindowAppSearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.tima_search_recycler);
        // measure(0, 0) passes unspecified specs, and the fixed layout bounds give room for every
        // row of these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        // Only attached rows are read, which here are all the matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tima_search_item_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void typingFiltersTheCatalogueTapOpensTheAppAndClearEmpties() {
        WindowAppSearchActivity activity = Robolectric.buildActivity(WindowAppSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WindowAppSearchActivity.class).putExtra("allMenu", ALL_MENU))
                .setup().get();
        // Nothing is listed before any text is typed.
        assertEquals(0, shown(activity).size());
        type(activity, "车");
        // Titles containing the character come out in catalogue order, one from each group.
        assertEquals(Arrays.asList("车辆定位", "智慧车队"), shown(activity));
        type(activity, "货源");
        assertEquals(Arrays.asList("货源信息"), shown(activity));

        RecyclerView list = activity.findViewById(R.id.tima_search_recycler);
        // Tapping a result opens WindowWebViewActivity titled after that entry.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WindowWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("货源信息", next.getStringExtra("title"));

        // The delete button empties both the field and the list.
        activity.findViewById(R.id.tima_search_input_delete).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.tima_search_edittext)).getText().toString());
        assertEquals(0, shown(activity).size());
    }

    @Test
    public void cityModePostsTheChosenCityAndClosesTheCityList() {
        // Registered only for this test and unregistered before the asserts, so the global
        // EventBus keeps no reference afterwards.
        EventBus.getDefault().register(this);
        // An array so the anonymous receiver can set a value the test reads.
        final boolean[] exit = new boolean[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit[0] = true;
            }
        }, new IntentFilter("ExitCity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WindowAppSearchActivity.class)
                .putExtra("alltype", 1)
                .putStringArrayListExtra("allCity", new ArrayList<>(Arrays.asList("北京市", "南昌市", "南京市")));
        WindowAppSearchActivity activity = Robolectric.buildActivity(WindowAppSearchActivity.class, intent).setup().get();
        type(activity, "南");
        // Two of the three cities contain the typed character, listed in the order given.
        assertEquals(Arrays.asList("南昌市", "南京市"), shown(activity));
        ((RecyclerView) activity.findViewById(R.id.tima_search_recycler)).getChildAt(0).performClick();
        // Idling delivers the posted event and the ExitCity broadcast before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        assertEquals(1, cities.size());
        // Choosing a city posts CitySelectEvent with code 1 and that city's name, sends ExitCity
        // and finishes the screen.
        assertEquals(1, cities.get(0).code);
        assertEquals("南昌市", cities.get(0).cityName);
        assertTrue(exit[0]);
        assertTrue(activity.isFinishing());
    }
}
