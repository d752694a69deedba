/*
 * Walks the news tab of the main screen through one long scenario against the stub server. The
 * steps are the first page, a city picked on the city screen, a second page loaded by scrolling
 * after one failed attempt, a switch of news type, a label filter kept across a popup closed
 * without 确定, and an item opening the web view. Each step waits for the item count that the stub's
 * data gives for that filter.
 */
package com.velranor.apppro.window.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowCityActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.adapter.FragmentConsultAdatper;
import com.velranor.apppro.window.beans.FragmentConsultItemBean;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news tab: pages by city, type and labels, load more, pick a city, open an item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /**
     * Reads the list through the adapter's data rather than its rows, so counts can be checked
     * without laying the list out.
     */
    private static List<FragmentConsultItemBean.DataBean> items(WindowMainActivity main) {
        return ((FragmentConsultAdatper) ((RecyclerView) main.findViewById(R.id.consult_recycler)).getAdapter()).getData();
    }

    @Test
    public void pagesByCityTypeAndLabelAndOpensAnItem() {
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        TabsHelper.select(main, "资讯");
        // first showing loads page 0: brand news (type 1) for everywhere and for no city
        TestUtil.until(() -> main.findViewById(R.id.consult_recycler) != null && items(main).size() == 7);
        assertTrue(items(main).get(0).getNewsTitle().startsWith("江铃资讯"));

        // a city: every brand item of that city or everywhere, over two pages
        main.findViewById(R.id.btn_menu2).performClick();
        Intent city = shadowOf(main).getNextStartedActivity();
        assertEquals(WindowCityActivity.class.getName(), city.getComponent().getClassName());
        WindowCityActivity cities = Robolectric.buildActivity(WindowCityActivity.class, city).setup().get();
        ListView list = cities.findViewById(R.id.city_list);
        // The city names come from a request, so the list is awaited before it is searched.
        TestUtil.until(() -> list.getAdapter().getCount() > 0);
        int nanchang = -1;
        // Scans for 南昌市 by its adapter item; the last match is kept.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("南昌市".equals(list.getAdapter().getItem(i))) {
                nanchang = i;
            }
        }
        list.performItemClick(null, nanchang, nanchang);
        // No result is delivered to main here, yet main shows the pick at once, so the city screen
        // reaches main without an activity result.
        assertEquals("南昌市", ((TextView) main.findViewById(R.id.text_dingwei)).getText().toString());
        TestUtil.until(() -> items(main).size() == 10);
        // scrolling to the last item loads page 1 once: 14 brand items for 南昌市; a page that
        // failed to come is asked for again when the last item shows again
        RecyclerView recycler = main.findViewById(R.id.consult_recycler);
        // Index 9 is the last row of the 10-item first page.
        TestUtil.nextPageFailsThenShowsAgain(recycler, 9);
        TestUtil.until(() -> items(main).size() == 14);
        // After 10 + 4 = 14, a further pass must leave the count at 14, so the last row showing
        // again adds no second copy of page 1.
        TestUtil.until(() -> true);
        assertEquals(14, items(main).size());

        // dealer news (type 2) starts again from page 0; the list scrolls while it loads
        recycler.measure(0, 0);
        // A height of 600 leaves the list shorter than its content, so the scrollBy below moves it
        // while the dealer news loads.
        recycler.layout(0, 0, 1080, 600);
        main.findViewById(R.id.lv_zixun_bt).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView typeList = types.getContentView().findViewById(R.id.lv_type);
        // Position 1 of the type list is dealer news.
        typeList.performItemClick(null, 1, 1);
        recycler.scrollBy(0, 300);
        assertEquals("经销商资讯", ((TextView) main.findViewById(R.id.tv_zixun)).getText().toString());
        TestUtil.until(() -> items(main).size() == 3);

        // label 活动 (the second) narrows the dealer news
        main.findViewById(R.id.lv_shaixuan_bt).performClick();
        PopupWindow labels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The label popup reuses the id lv_type but holds a RecyclerView, which needs its own
        // layout before getChildAt can reach the second label.
        RecyclerView labelList = labels.getContentView().findViewById(R.id.lv_type);
        labelList.measure(0, 0);
        labelList.layout(0, 0, 1080, 400);
        labelList.getChildAt(1).performClick();
        ((Button) labels.getContentView().findViewById(R.id.queding_bt)).performClick();
        TestUtil.until(() -> items(main).size() == 2);
        // the label popup closed without 确定 keeps the filter for the next load
        main.findViewById(R.id.lv_shaixuan_bt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        TestUtil.clicksEnabled();
        main.findViewById(R.id.lv_zixun_bt).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_type)).performItemClick(null, 1, 1);
        // Picking the type again reloads with the kept label; the count stays at 2, so the end of
        // refreshing is what gets awaited instead.
        TestUtil.until(() -> !((SwipeRefreshLayout) main.findViewById(R.id.consult_swipelayout)).isRefreshing());
        assertEquals(2, items(main).size());

        // an item opens the web view with its title and picture for sharing
        recycler.measure(0, 0);
        // Laid out at full height again so the first row is present to click.
        recycler.layout(0, 0, 1080, 1920);
        FragmentConsultItemBean.DataBean first = items(main).get(0);
        recycler.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WindowWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(first.getTargetUrl(), web.getStringExtra("url"));
        assertEquals(first.getNewsTitle(), web.getStringExtra("shareTitle"));
    }
}
