package com.velranor.apppro.window.settings;

import static com.velranor.apppro.window.settings.HelpTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.MessageCenter2Adapter;
import com.velranor.apppro.window.activity.WindowFeedback3Activity;
import com.velranor.apppro.window.activity.WindowMessageCenter2Activity;
import com.velranor.apppro.window.activity.WindowMessageCenter3Activity;
import com.velranor.apppro.window.activity.WindowMessageCenterActivity;
import com.velranor.stub.SettingsRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private String mobile;

    @Before
    public void setUp() {
        TestUtil.server();
        mobile = "1380000" + (int) (Math.random() * 10000);
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void typesThenListReadDeleteAndDetail() {
        SettingsRoutes.push(mobile, "2", "保养提醒", "<p>该保养了</p>", null, null);
        SettingsRoutes.push(mobile, "2", "版本更新", "<p>新版本上线</p>", null, null);
        SettingsRoutes.push(mobile, "2", "车队绑定", "车辆已加入车队", null, "CARTEAM_VEHICLE_BIND");

        WindowMessageCenterActivity home = Robolectric.buildActivity(WindowMessageCenterActivity.class).setup().get();
        RecyclerView types = home.findViewById(R.id.tima_message_center_types);
        TestUtil.until(() -> types.getAdapter().getItemCount() == 1);
        layout(types);
        assertEquals("3", ((TextView) types.getChildAt(0).findViewById(R.id.tima_message_type_unread)).getText().toString());
        types.getChildAt(0).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals("系统消息", listIntent.getStringExtra("infoTitle"));

        WindowMessageCenter2Activity center = Robolectric.buildActivity(WindowMessageCenter2Activity.class, listIntent).setup().get();
        RecyclerView list = center.findViewById(R.id.tima_message_center2_item);
        // the car-team message is left to the car-team module
        TestUtil.until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(WindowMessageCenter3Activity.class.getName(), detail.getComponent().getClassName());
        ActivityController<WindowMessageCenter3Activity> detailPage = Robolectric.buildActivity(WindowMessageCenter3Activity.class, detail).setup();
        WindowMessageCenter3Activity page = detailPage.get();
        assertEquals("版本更新", ((TextView) page.findViewById(R.id.tima_message_center3_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tima_message_center3_detail).getVisibility());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.tima_message_center3_webview)).getLastLoadDataWithBaseURL().data.contains("新版本上线"));
        detailPage.pause();   // the detail page takes the message from EventBus while it is in front

        click(center.findViewById(R.id.tima_common_edit_btn));
        assertEquals(View.VISIBLE, center.findViewById(R.id.tima_message_center2_bottom_view).getVisibility());
        layout(list);
        list.getChildAt(1).performClick();
        click(center.findViewById(R.id.tima_message_center2_bottom_leftbtn));
        TestUtil.until(() -> SettingsRoutes.unread(mobile, "2") == 1   // the car-team one
                && ((MessageCenter2Adapter) list.getAdapter()).getItem(1).isHasRead());
        layout(list);   // the answer changed the list: its rows take their positions again
        list.getChildAt(1).performClick();
        click(center.findViewById(R.id.tima_message_center2_bottom_rightbtn));
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        click(center.findViewById(R.id.tima_message_center2_bottom_all));
        click(center.findViewById(R.id.tima_message_center2_bottom_rightbtn));
        TestUtil.until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void feedbackReplyMessageOpensTheFeedback() {
        SettingsRoutes.push(mobile, "7", "意见反馈", "您的反馈有了回复", null, "321");
        WindowMessageCenter2Activity center = Robolectric.buildActivity(WindowMessageCenter2Activity.class,
                new Intent().putExtra("infoType", "7").putExtra("infoTitle", "意见反馈")).setup().get();
        RecyclerView list = center.findViewById(R.id.tima_message_center2_item);
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // plain text is previewed in the list (HTML only on the detail page)
        assertEquals("您的反馈有了回复", ((TextView) list.getChildAt(0).findViewById(R.id.tima_message_center_item_content)).getText().toString());
        list.getChildAt(0).performClick();
        ActivityController<WindowMessageCenter3Activity> detailPage = Robolectric.buildActivity(
                WindowMessageCenter3Activity.class, shadowOf(center).getNextStartedActivity()).setup();
        WindowMessageCenter3Activity page = detailPage.get();
        TextView detail = page.findViewById(R.id.tima_message_center3_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("您的反馈有了回复", ((TextView) page.findViewById(R.id.tima_message_center3_cotent)).getText().toString());
        click(detail);
        Intent feedback = shadowOf(page).getNextStartedActivity();
        assertEquals(WindowFeedback3Activity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(321, feedback.getIntExtra("adviceId", 0));
        detailPage.pause();
    }
}
