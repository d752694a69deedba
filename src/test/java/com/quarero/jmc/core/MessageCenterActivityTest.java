/*
 * Exercises MessageCenterActivity's list against messages seeded in CoreRoutes. It covers paging,
 * marking a message read and opening it, edit mode with single and select-all delete, a failed
 * refresh, and the type filter. setUp seeds twelve messages and waits until the first page of ten
 * rows is bound. Every check on the list goes through the same RecyclerView, and server-side
 * effects are read back from CoreRoutes.vehicle(vin).messages.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.quarero.jmc.core.view.activity.MessageDetailActivity;
import com.quarero.jmc.core.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velranor.TestUtil;
import com.velranor.stub.CoreRoutes;
import com.velranor.stub.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest extends CoreTest {
    private MessageCenterActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        newVehicle();
        // 12 messages, newest first: 标题12 … 标题1; every third one is a vehicle alarm
        for (int i = 1; i <= 12; i++) {
            // i % 3 == 0 marks 3, 6, 9 and 12 as VEHICLE-ALARM, which is why the alarm filter
            // expects four rows.
            CoreRoutes.addMessage(vin, i % 3 == 0 ? "VEHICLE-ALARM" : "FENCE", "标题" + i, "内容" + i, "2024-01-" + i);
        }
        activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.tima_ids_springboard_shake_zone_id);
        // The first page holds ten rows, with titles 12 down to 3.
        TestUtil.until(() -> rows(list) == 10);
    }

    @Test
    public void pagesLoadMoreAndATapMarksReadAndOpensTheMessage() {
        ((SwipeToLoadLayout) activity.findViewById(R.id.tv_info_name)).setLoadingMore(true);
        // Load-more fetches the remaining two, making 12.
        TestUtil.until(() -> rows(list) == 12);

        tap(row(list, 0));
        // Row 0 holds title 12. The server's first message must turn read, while the second stays
        // unread.
        TestUtil.until(() -> CoreRoutes.vehicle(vin).messages.get(0).messageStatus);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("标题12", ((SelectBasicMessage) detail.getSerializableExtra("MessageItem")).getTitle());
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("内容12", ((TextView) screen.findViewById(R.id.tv_msg_detail_content)).getText().toString());
        assertFalse(CoreRoutes.vehicle(vin).messages.get(1).messageStatus);
    }

    @Test
    public void editModeDeletesTheSelectedMessagesOnTheServer() {
        tap(activity, R.id.tv_title_edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_name).getVisibility());
        // Rows 1 and 3 hold titles 11 and 9, the two titles checked as gone after the delete.
        tap(row(list, 1));
        tap(row(list, 3));
        tap(activity, R.id.btn_msg_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Ten loaded rows minus two leaves eight on screen, and the server keeps ten of its
        // twelve.
        TestUtil.until(() -> rows(list) == 8);
        assertEquals(10, CoreRoutes.vehicle(vin).messages.size());
        for (CoreRoutes.Message m : CoreRoutes.vehicle(vin).messages) {
            assertFalse(m.title.equals("标题11") || m.title.equals("标题9"));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.txt_name).getVisibility());
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.tv_title_edit)).getText().toString());
    }

    @Test
    public void selectAllDeletesTheLoadedPageAndTheListLoadsWhatIsLeft() {
        tap(activity, R.id.tv_title_edit);
        // In edit mode the edit title becomes select-all, so the second tap selects every loaded
        // row.
        assertEquals("全选", ((TextView) activity.findViewById(R.id.tv_title_edit)).getText().toString());
        tap(activity, R.id.tv_title_edit);
        tap(activity, R.id.btn_msg_delete);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Only the ten loaded rows are deleted. The server keeps titles 2 and 1, and the reloaded
        // list shows them newest first.
        TestUtil.until(() -> CoreRoutes.vehicle(vin).messages.size() == 2 && rows(list) == 2);
        assertEquals("标题2", ((TextView) row(list, 0).findViewById(R.id.tv_msg_item_title)).getText().toString());
    }

    @Test
    public void leavingEditModeDropsTheSelection() {
        tap(activity, R.id.tv_title_edit);
        tap(row(list, 1));
        // Cancelling and then entering edit mode again must start with nothing selected, so delete
        // reports an empty selection.
        tap(activity, R.id.tv_title_cancel);
        tap(activity, R.id.tv_title_edit);
        tap(activity, R.id.btn_msg_delete);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(activity, R.id.tv_title_cancel); // edit mode is static: leave it for the next test
        assertEquals("未选择任何消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRefreshLeavesNoRowsOfTheOldList() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.tv_info_name);
        // StubServer.down is shared across tests. The finally restores it even if until fails.
        StubServer.down = true;
        try {
            swipe.setRefreshing(true);
            TestUtil.until(() -> !swipe.isRefreshing());
        } finally {
            StubServer.down = false;
        }
        // idleFor advances the main looper's clock by 100 ms, so delayed posts run before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void typeFilterListsOnlyThatType() {
        tap(activity, R.id.tv_title_title);
        // The title opens a popup window of message types, reached as the application's latest
        // popup.
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(types.findViewById(R.id.tv_msg_type_alarm));
        TestUtil.until(() -> rows(list) == 4);
        assertEquals("车辆异常告警", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        for (int i = 0; i < 4; i++) {
            String title = ((TextView) row(list, i).findViewById(R.id.tv_msg_item_title)).getText().toString();
            // Titles are two characters followed by the number, so substring(2) gives the number
            // (title 9 gives 9), which must be a multiple of 3.
            assertTrue(title, Integer.parseInt(title.substring(2)) % 3 == 0);
        }
    }
}
