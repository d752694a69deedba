/*
 * Drives the car care, car management and lucky draw screens, and the home entries that open them,
 * against the stub server that setUp starts through TestUtil.server. Each test builds its activity
 * and waits with TestUtil.until for server data to show. It then lays out any RecyclerView so its
 * rows exist, clicks rows or entries, and reads the intent each click started from the activity's
 * shadow. The home test signs in between its first click and the rest, so the same entry first
 * goes to login and then to its own screen.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowHomeMemberActivity;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.activity.WindowLoveCarCuringActivity;
import com.velranor.apppro.window.activity.WindowLoveCarManageActivity;
import com.velranor.apppro.window.activity.WindowLuckyDrawActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.adapter.LuckyDrawAdapter;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Car care (banner and list), the car management menus by type, the lucky draw list, and their entries on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CarCareTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /**
     * A RecyclerView only creates row views while it is laid out, so without this getChildAt
     * returns null. measure(0, 0) passes unspecified specs, and layout then gives the list a 1080
     * by 1920 area, enough for every row these tests read.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void carCareShowsBannerAndItemsFromTheServerAndOpensThem() {
        WindowLoveCarCuringActivity activity = Robolectric.buildActivity(WindowLoveCarCuringActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.tima_home_lovecar_crecycler);
        Banner banner = activity.findViewById(R.id.tima_home_lovecar_cbanner);
        // Both the list and the banner fill from the server after setup, so their counts are
        // awaited before any text or row is read.
        TestUtil.until(() -> list.getAdapter().getItemCount() == 3 && banner.getChildCount() == 2);
        assertEquals("爱车养护", ((TextView) activity.findViewById(R.id.tima_newcommon_title)).getText().toString());
        layout(list);
        assertEquals("机油更换", ((TextView) list.getChildAt(0).findViewById(R.id.consult_item_title)).getText().toString());

        list.getChildAt(1).performClick();
        // getNextStartedActivity hands back the intent the click started and removes it from the
        // shadow's queue, so the banner click below is read fresh.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WindowWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("空调滤芯", web.getStringExtra("title"));
        banner.getChildAt(1).performClick();
        assertEquals("轮胎检查", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void carManagementShowsTheMenuOfItsType() {
        // Type 1 picks the menu titled 预见性服务; the home test shows the three manage entries sending
        // types 0, 1 and 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WindowLoveCarManageActivity.class).putExtra("type", 1);
        WindowLoveCarManageActivity activity = Robolectric.buildActivity(WindowLoveCarManageActivity.class, intent).setup().get();
        assertEquals("预见性服务", ((TextView) activity.findViewById(R.id.tima_newcommon_title)).getText().toString());
        RecyclerView groups = activity.findViewById(R.id.love_car_manage_recycler);
        layout(groups);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("预见性服务", ((TextView) groups.getChildAt(0).findViewById(R.id.tima_appmg_rec2item_title)).getText().toString());
        // The group row holds its own nested list of apps, which needs its own layout before its
        // five rows exist.
        RecyclerView apps = groups.getChildAt(0).findViewById(R.id.tima_appmg_recyc2_item_recycler);
        layout(apps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            titles.add(((TextView) apps.getChildAt(i).findViewById(R.id.tima_appmg_recitem_item_tv)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("智慧保养", "远程诊断", "故障预警", "故障报警", "OTA升级"), titles);
    }

    @Test
    public void luckyDrawListsPagesFromTheServer() {
        WindowLuckyDrawActivity activity = Robolectric.buildActivity(WindowLuckyDrawActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lucky_draw_recycler);
        // The first page holds 10 entries, and the 9 passed below is the index of its last row.
        TestUtil.until(() -> ((LuckyDrawAdapter) list.getAdapter()).getData().size() == 10);
        // a page that failed to come is asked for again when the last item shows again
        TestUtil.nextPageFailsThenShowsAgain(list, 9);
        // 10 from the first page plus 2 from the retried next page gives 12, so index 11 is the
        // last entry and its title ends in 第12期.
        TestUtil.until(() -> ((LuckyDrawAdapter) list.getAdapter()).getData().size() == 12);
        assertEquals("幸运抽奖 第12期", ((LuckyDrawAdapter) list.getAdapter()).getData().get(11).getNewsTitle());
    }

    @Test
    public void luckyDrawLeftBeforeItsListArrives() {
        // A screen created and destroyed before its request answers must not stop the next screen
        // of the same kind from filling its first 10 entries.
        Robolectric.buildActivity(WindowLuckyDrawActivity.class).create().destroy();
        RecyclerView list = Robolectric.buildActivity(WindowLuckyDrawActivity.class).setup().get().findViewById(R.id.lucky_draw_recycler);
        TestUtil.until(() -> ((LuckyDrawAdapter) list.getAdapter()).getData().size() == 10);
    }

    @Test
    public void homeEntriesOpenTheirScreensAndCarManagementAsksForLogin() {
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        // Before sign-in, the car management entry opens login instead of its screen.
        assertEquals(WindowLoginActivity.class.getName(), open(main, R.id.main_love_car_manage).getComponent().getClassName());
        TestUtil.signedIn(main, TabsHelper.newMobile());
        int[] manage = {R.id.main_love_car_manage, R.id.main_fore_see, R.id.main_car_steward};
        // The index into manage is the type the entry must put in its intent: 0, 1 and 2 in that
        // order.
        for (int type = 0; type < manage.length; type++) {
            Intent intent = open(main, manage[type]);
            assertEquals(WindowLoveCarManageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
        assertEquals(WindowLoveCarCuringActivity.class.getName(), open(main, R.id.main_love_car_curing).getComponent().getClassName());
        assertEquals(WindowLuckyDrawActivity.class.getName(), open(main, R.id.main_lucky_draw).getComponent().getClassName());
        Intent member = open(main, R.id.main_member);
        assertEquals(WindowHomeMemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("会员中心", member.getStringExtra("title"));
    }

    /**
     * Clicks a home entry and pops the intent it started; a click that starts nothing gives null,
     * and the caller's getComponent then fails the test.
     */
    private static Intent open(WindowMainActivity main, int entry) {
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
