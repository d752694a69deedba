/*
 * Follows one feedback through its three screens against the stub server: the form rejects empty
 * text and then submits, the user's list shows the new entry with its type, and the detail screen
 * shows the reply. Each screen is built from the intent the previous one started, so extras such
 * as adviceId pass along as they do in the app. The reply is stored on the stub before the detail
 * screen is created, so its first load already carries it.
 */
package com.velranor.apppro.window.settings;

import static com.velranor.apppro.window.settings.HelpTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowFeedback1Activity;
import com.velranor.apppro.window.activity.WindowFeedback2Activity;
import com.velranor.apppro.window.activity.WindowFeedback3Activity;
import com.velranor.stub.SettingsRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        TestUtil.server();
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13800000401");
    }

    @Test
    public void submitThenListThenDetailWithReply() {
        WindowFeedback1Activity form = Robolectric.buildActivity(WindowFeedback1Activity.class).setup().get();
        // Nothing has been typed yet, so this tap only raises the toast and starts no screen.
        click(form.findViewById(R.id.tima_feedback_offer));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        EditText text = form.findViewById(R.id.tima_feedback1_editext);
        text.setText("导航偶尔卡顿");
        // The counter reads 6/200 because the entered text has six characters out of the 200
        // allowed.
        assertEquals("6/200", ((TextView) form.findViewById(R.id.tima_feedback1_sumword)).getText().toString());
        click(form.findViewById(R.id.tima_feedback_offer));
        // Submitting goes to the server, so the form finishes only after the answer, and the
        // started activity is read after that.
        TestUtil.until(() -> form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(WindowFeedback2Activity.class.getName(), next.getComponent().getClassName());

        WindowFeedback2Activity mine = Robolectric.buildActivity(WindowFeedback2Activity.class, next).setup().get();
        RecyclerView list = mine.findViewById(R.id.tima_feedback2_recycler);
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("导航偶尔卡顿", ((TextView) row.findViewById(R.id.tima_feedback2_item_content)).getText().toString());
        assertEquals("功能建议", ((TextView) row.findViewById(R.id.tima_feedback2_item_type)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        // The row tap passes the feedback's id; 0 here would mean the extra was missing.
        int adviceId = detail.getIntExtra("adviceId", 0);

        SettingsRoutes.reply(adviceId, "已转交导航团队处理");
        WindowFeedback3Activity one = Robolectric.buildActivity(WindowFeedback3Activity.class, detail).setup().get();
        TestUtil.until(() -> one.findViewById(R.id.tima_feedback3_existview2).getVisibility() == View.VISIBLE);
        assertEquals("导航偶尔卡顿", ((TextView) one.findViewById(R.id.tima_feedback3_textback)).getText().toString());
        assertEquals("已转交导航团队处理", ((TextView) one.findViewById(R.id.tima_feedback3_textreback)).getText().toString());
    }
}
