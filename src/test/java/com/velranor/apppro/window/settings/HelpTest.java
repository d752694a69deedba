/*
 * Exercises the help screens against the stub server with no signed-in user. The AI search test
 * checks the header's entries, the question-list mode each entry passes, and the call flow through
 * a popup and a confirmation dialog. The all-questions test switches into search mode, searches by
 * tag and by typed text, and returns. The click helper is statically imported by the other tests
 * in this package, so a change to it affects all of them.
 */
package com.velranor.apppro.window.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAISearchActivity;
import com.velranor.apppro.window.activity.WindowAllQuestionActivity;
import com.velranor.apppro.window.activity.WindowWebViewServiceActivity;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** A click, then the main looper runs, as the bindings' click debouncing waits for it. */
    static void click(View v) {
        v.performClick();
        // Runs everything queued on the paused main looper, so a started activity or shown dialog
        // is already there when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        TestUtil.server();
    }

    @Test
    public void aiSearchShowsCommonQuestionsAndEntries() {
        WindowAISearchActivity ai = Robolectric.buildActivity(WindowAISearchActivity.class).setup().get();
        RecyclerView list = ai.findViewById(R.id.tima_aisearch_recycler);
        // the header with the three entries, then the server's four common questions
        TestUtil.until(() -> list.getAdapter().getItemCount() == 5);

        SuperCommonImplUtils.getSuperCommon().gotoServiceOnline(ai);
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // start made by the following tap.
        assertEquals(WindowAISearchActivity.class.getName(), shadowOf(ai).getNextStartedActivity().getComponent().getClassName());
        click(ai.findViewById(R.id.tima_aisearch_all));
        // The all-questions entry passes 0 and the search button 1; the -1 default tells a missing
        // extra apart from both.
        assertEquals(0, shadowOf(ai).getNextStartedActivity().getIntExtra("question_service", -1));
        click(ai.findViewById(R.id.tima_common_search_btn));
        assertEquals(1, shadowOf(ai).getNextStartedActivity().getIntExtra("question_service", -1));
        click(ai.findViewById(R.id.tima_aisearch_online));
        Intent web = shadowOf(ai).getNextStartedActivity();
        assertEquals(WindowWebViewServiceActivity.class.getName(), web.getComponent().getClassName());

        // Granted before the tap so the call flow runs with the phone permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(ai.findViewById(R.id.tima_aisearch_call));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's second option leads to the confirmation dialog, whose positive button then
        // starts the dialer.
        pop.getContentView().findViewById(R.id.tima_service_dialog2).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(ai).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000002", dial.getDataString());
    }

    @Test
    public void allQuestionsListsAndSearchFindsByTagAndKeystroke() {
        WindowAllQuestionActivity all = Robolectric.buildActivity(WindowAllQuestionActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.tima_allquestion_recycler);
        TestUtil.until(() -> list.getAdapter().getItemCount() == 9);

        click(all.findViewById(R.id.tima_common_search_btn));
        TagFlowLayout tags = all.findViewById(R.id.tima_aisearch_tab);
        // Search mode loads five tags and hides the list's swipe layout until a search has
        // results.
        TestUtil.until(() -> tags.getChildCount() == 5);
        assertEquals(View.GONE, all.findViewById(R.id.tima_allquestion_swipeLayout).getVisibility());
        tags.getChildAt(2).performClick();   // 保养
        EditText edit = all.findViewById(R.id.tima_aisearch_editext);
        // Tapping a tag copies its label into the search box and runs the search with it.
        assertEquals("保养", edit.getText().toString());
        TestUtil.until(() -> list.getAdapter().getItemCount() == 2
                && all.findViewById(R.id.tima_allquestion_swipeLayout).getVisibility() == View.VISIBLE);

        edit.setText("热点");
        // Setting the text alone narrows the list to one question, so a search runs on each text
        // change without any button.
        TestUtil.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView title = list.getChildAt(0).findViewById(R.id.tima_faq_item_title);
        assertEquals("车载热点如何开启？", title.getText().toString());

        click(all.findViewById(R.id.tima_search_back));
        // Leaving search shows the question layout again and reloads the full nine-question list.
        assertEquals(View.VISIBLE, all.findViewById(R.id.tima_allquestion_layout).getVisibility());
        TestUtil.until(() -> list.getAdapter().getItemCount() == 9);
    }
}
