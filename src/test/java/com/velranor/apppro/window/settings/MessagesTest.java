/*
 * Tests the message center against the stub server: messages are pushed for the signed-in number
 * before any screen is built, then read through the type list, the list of one type and the detail
 * page. Edit mode marks rows read and deletes them, detail buttons start a different screen for
 * feedback, questionnaire and bill messages, and the car row opens the core module's message
 * center.
 */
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
import com.velranor.apppro.window.utils.MsgUtils;
import com.velranor.kotlin.ui.MaintenanceBillActivity;
import com.velranor.stub.AppsRoutes;
import com.velranor.stub.KotlinRoutes;
import com.velranor.stub.SettingsRoutes;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;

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
        // A new number for each test, with a suffix from 0 to 9999, so each test reads the
        // messages pushed for its own number.
        mobile = "1380000" + (int) (Math.random() * 10000);
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), mobile);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // A tall layout so every row the tests read gets a child view; without a layout pass
        // getChildAt returns null.
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void typesThenListReadDeleteAndDetail() {
        SettingsRoutes.push(mobile, "2", "保养提醒", "<p>该保养了</p>", null, null);
        SettingsRoutes.push(mobile, "2", "版本更新", "<p>新版本上线</p>", null, null);
        // All three use type 2; only this third one carries a last argument, the marker the list
        // screen acts on.
        SettingsRoutes.push(mobile, "2", "车队绑定", "车辆已加入车队", null, "CARTEAM_VEHICLE_BIND");

        WindowMessageCenterActivity home = Robolectric.buildActivity(WindowMessageCenterActivity.class).setup().get();
        RecyclerView types = home.findViewById(R.id.tima_message_center_types);
        TestUtil.until(() -> types.getAdapter().getItemCount() == 1);
        layout(types);
        // The badge counts all three unread messages, the car-team one included, although the list
        // shows only two.
        assertEquals("3", ((TextView) types.getChildAt(0).findViewById(R.id.tima_message_type_unread)).getText().toString());
        types.getChildAt(0).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        // The type row passes its display name as infoTitle for the list screen.
        assertEquals("系统消息", listIntent.getStringExtra("infoTitle"));

        WindowMessageCenter2Activity center = Robolectric.buildActivity(WindowMessageCenter2Activity.class, listIntent).setup().get();
        RecyclerView list = center.findViewById(R.id.tima_message_center2_item);
        // the car-team message is left to the car-team module
        TestUtil.until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Row 0 is the version-update message, the second one pushed, so the list puts the newer
        // message first.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(WindowMessageCenter3Activity.class.getName(), detail.getComponent().getClassName());
        ActivityController<WindowMessageCenter3Activity> detailPage = Robolectric.buildActivity(WindowMessageCenter3Activity.class, detail).setup();
        WindowMessageCenter3Activity page = detailPage.get();
        assertEquals("版本更新", ((TextView) page.findViewById(R.id.tima_message_center3_title)).getText().toString());
        // A plain message has no target screen, so the detail button stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tima_message_center3_detail).getVisibility());
        // The HTML body goes into the WebView through loadDataWithBaseURL rather than as a URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.tima_message_center3_webview)).getLastLoadDataWithBaseURL().data.contains("新版本上线"));
        detailPage.pause();   // the detail page takes the message from EventBus while it is in front

        click(center.findViewById(R.id.tima_common_edit_btn));
        // Edit mode shows the bottom bar; row taps then select rows for its buttons.
        assertEquals(View.VISIBLE, center.findViewById(R.id.tima_message_center2_bottom_view).getVisibility());
        layout(list);
        list.getChildAt(1).performClick();
        // Marks the selected row read: unread for type 2 goes from 3 to 1, as row 0 was read by
        // opening it and row 1 by this button.
        click(center.findViewById(R.id.tima_message_center2_bottom_leftbtn));
        TestUtil.until(() -> SettingsRoutes.unread(mobile, "2") == 1   // the car-team one
                && ((MessageCenter2Adapter) list.getAdapter()).getItem(1).isHasRead());
        layout(list);   // the answer changed the list: its rows take their positions again
        list.getChildAt(1).performClick();
        // The right button deletes the selected row, leaving one of the two.
        click(center.findViewById(R.id.tima_message_center2_bottom_rightbtn));
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        click(center.findViewById(R.id.tima_message_center2_bottom_all));
        click(center.findViewById(R.id.tima_message_center2_bottom_rightbtn));
        TestUtil.until(() -> list.getAdapter().getItemCount() == 0);
    }

    /** The list of one message type, its only message (previewed as plain text) tapped: the detail page. */
    private static ActivityController<WindowMessageCenter3Activity> detailOf(String infoType, String preview) {
        // The list screen is built straight from an infoType extra, skipping the type list.
        WindowMessageCenter2Activity center = Robolectric.buildActivity(WindowMessageCenter2Activity.class,
                new Intent().putExtra("infoType", infoType).putExtra("infoTitle", "消息")).setup().get();
        RecyclerView list = center.findViewById(R.id.tima_message_center2_item);
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(preview, ((TextView) list.getChildAt(0).findViewById(R.id.tima_message_center_item_content)).getText().toString());
        list.getChildAt(0).performClick();
        // Returns the controller rather than the activity so callers can pause the page after
        // pressing its button.
        return Robolectric.buildActivity(WindowMessageCenter3Activity.class, shadowOf(center).getNextStartedActivity()).setup();
    }

    /** Taps the detail page's button (the page then leaves the front): the screen it starts. */
    private static Intent detailButton(ActivityController<WindowMessageCenter3Activity> detailPage) {
        TextView detail = detailPage.get().findViewById(R.id.tima_message_center3_detail);
        // The button is shown only for messages that lead somewhere; asserting it first makes a
        // hidden button fail here rather than at the click.
        assertEquals(View.VISIBLE, detail.getVisibility());
        click(detail);
        detailPage.pause();   // the detail page takes the message from EventBus while it is in front
        return shadowOf(detailPage.get()).getNextStartedActivity();
    }

    @Test
    public void feedbackReplyMessageOpensTheFeedback() {
        // The last argument, 321, comes back as the int extra adviceId on the feedback screen's
        // intent.
        SettingsRoutes.push(mobile, "7", "意见反馈", "您的反馈有了回复", null, "321");
        ActivityController<WindowMessageCenter3Activity> detailPage = detailOf("7", "您的反馈有了回复");
        assertEquals("您的反馈有了回复", ((TextView) detailPage.get().findViewById(R.id.tima_message_center3_cotent)).getText().toString());
        Intent feedback = detailButton(detailPage);
        assertEquals(WindowFeedback3Activity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(321, feedback.getIntExtra("adviceId", 0));
    }

    @Test
    public void questionnaireAndBillMessagesOpenTheQuestionnaireAndTheBill() {
        SettingsRoutes.push(mobile, MsgUtils.TYPE_QUESTIONNAIRE, "调查问卷", "邀请您参加用车满意度调查", null, "Q7");
        Intent questionnaire = detailButton(detailOf(MsgUtils.TYPE_QUESTIONNAIRE, "邀请您参加用车满意度调查"));
        // The questionnaire id Q7 ends up as the qneId parameter of the page URL.
        assertTrue(questionnaire.getStringExtra("url").endsWith("/questionnaire?qneId=Q7"));

        // Adding a bill is enough for the stub to create a repair-bill message for this number, so
        // no push is made; the order number is RO followed by the number.
        KotlinRoutes.addBill(mobile, "RO" + mobile, "赣A00001", "LVIN00001", "南昌江铃4S店", "常规保养", "更换机油", 300);
        Intent bill = detailButton(detailOf(MsgUtils.TYPE_REPAIR_BILL, "您的维修结算单已生成，请查看确认"));
        // The bill screen gets the order number that was given to addBill.
        assertEquals("RO" + mobile, bill.getStringExtra("roNo"));
        MaintenanceBillActivity screen = Robolectric.buildActivity(MaintenanceBillActivity.class, bill).setup().get();
        TestUtil.until(() -> "¥300（待确认）".equals(((TextView) screen.findViewById(R.id.mba_tv_totalPrice)).getText().toString()));
    }

    @Test
    public void carMessagesRowOpensTheMessagesOfTheUsersCar() {
        AppsRoutes.addVehicle(mobile, "LVMSG" + mobile, "赣A00002", "V348MCA2", "ELECTRIC");
        WindowMessageCenterActivity home = Robolectric.buildActivity(WindowMessageCenterActivity.class).setup().get();
        click(home.findViewById(R.id.tima_message_center_car));
        // The screen starts only after a load, so peek, which leaves the intent queued, is used
        // while waiting and get afterwards.
        TestUtil.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the car's messages leaves the vehicle's VIN in the static UserContext shared
        // with the core module's screens.
        assertEquals("LVMSG" + mobile, UserContext.vin);
    }
}
