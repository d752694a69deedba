/*
 * Walks the start path from the welcome activity under Robolectric: the agreement dialog and its
 * two links, refusal, the agreement screen, the splash advert with its countdown and skip, the
 * version notice and the forced update, the new-features pager and the home grid. setUp resets the
 * StartRoutes fields the test server answers from (latest version, force flag, adverts), so each
 * test begins from the same server state. Tests that should not stop at the dialog first mark the
 * agreement as accepted in the "superapp" preferences. Navigation is checked through the intents
 * recorded by the shadowed activities, and nextStarted advances the clock until one appears.
 */
package com.velranor.apppro.window.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAgreementActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowNewFeaturesActivity;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.activity.WindowWelcomeActivity;
import com.velranor.stub.StartRoutes;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start path: agreement, splash (version check, ad), new features, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestUtil.server();
        // With version 4.0.1 and no force flag, no version dialog appears. Only the update test
        // raises the version to bring up the notice.
        StartRoutes.latestVersion = "4.0.1";
        StartRoutes.forceUpdate = 0;
        StartRoutes.adverts.clear();
    }

    /**
     * commit writes synchronously, so the flag is already stored when the next activity reads it
     * during setup.
     */
    private static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("superapp", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgreementAgreed", true).commit();
    }

    /** Runs the looper, clock included, until the activity starts another; returns that intent. */
    private static Intent nextStarted(Activity activity) {
        // A lambda can capture only effectively final locals, so a one-slot array carries the
        // found intent out of the wait.
        Intent[] next = new Intent[1];
        TestUtil.until(() -> {
            // Each poll advances the clock by 200 ms, so the splash's timed steps elapse while the
            // test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreementLinksAgreeAndSecondLaunch() {
        WindowWelcomeActivity activity = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.timanet_wl_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset makes links[0] the link that appears first in the message text.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《用户隐私保护政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Link 1 must start WindowAgreementActivity with agreementType 1, and link 2 with
        // agreementType 2.
        for (int type = 1; type <= 2; type++) {
            links[type - 1].onClick(message);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WindowAgreementActivity.class.getName(), component(intent));
            assertEquals(type, intent.getIntExtra("agreementType", 0));
        }

        dialog.findViewById(R.id.timanet_agreement_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("superapp", Context.MODE_PRIVATE).getBoolean("isAgreementAgreed", false));
        // no ad: the new-features screen once per version
        assertEquals(WindowNewFeaturesActivity.class.getName(), component(nextStarted(activity)));

        // Clearing the latest-dialog record makes the null check below prove that the second
        // launch showed no dialog, rather than finding the first one.
        ShadowDialog.reset();
        WindowWelcomeActivity second = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The second launch goes straight to main because the new-features screen was already
        // shown for this version.
        assertEquals(WindowMainActivity.class.getName(), component(nextStarted(second)));
    }

    /** Thrown instead of ending the test JVM. */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeEndsTheApp() {
        WindowWelcomeActivity activity = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityManager previous = System.getSecurityManager();
        // The manager turns System.exit into a catchable ExitCalled. Its empty checkPermission
        // allows every other check, including the restore of the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.findViewById(R.id.timanet_agreement_disagree).performClick();
            // This is reached only if the disagree click returned without calling System.exit.
            fail("the app went on");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
            // The activity is already finishing when exit is called, so finish runs before exit.
            assertTrue(activity.isFinishing());
        } finally {
            // Restoring in finally leaves the JVM with its earlier manager even when an assertion
            // above fails.
            System.setSecurityManager(previous);
        }
        // Refusing never stores the accepted flag.
        assertFalse(activity.getSharedPreferences("superapp", Context.MODE_PRIVATE).getBoolean("isAgreementAgreed", false));
    }

    @Test
    public void agreementScreenShowsTheChosenAgreement() {
        // Type 1 must show the user-agreement title and content array, and type 2 the privacy
        // ones.
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WindowAgreementActivity.class)
                    .putExtra("agreementType", type);
            WindowAgreementActivity activity = Robolectric.buildActivity(WindowAgreementActivity.class, intent).setup().get();
            TextView title = activity.findViewById(R.id.tima_newcommon_title);
            assertEquals(type == 1 ? "用户协议" : "隐私政策", title.getText().toString());
            RecyclerView list = activity.findViewById(R.id.rv_agreement);
            // the heading row, then the paragraphs
            assertEquals(1 + activity.getResources().getStringArray(
                    type == 1 ? R.array.agreement_user_content : R.array.agreement_privacy_content).length,
                    list.getAdapter().getItemCount());
        }
    }

    @Test
    public void splashAdCountsDownAndOpensItsPage() {
        // Marking the agreement as accepted keeps the dialog from holding up the splash advert.
        agreed();
        Map<String, String> ad = new HashMap<>();
        ad.put("picUrl", "http://127.0.0.1:8090/static/ad.png");
        ad.put("targetUrl", "http://127.0.0.1:8090/news/1.html");
        ad.put("targetTitle", "新车上市");
        StartRoutes.adverts.add(ad);
        WindowWelcomeActivity activity = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.tima_welcom_time);
        // The countdown label becomes visible only after the advert has come back from the server.
        TestUtil.until(() -> time.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tima_welcom_btn).getVisibility());
        // 2100 ms after the countdown appears, its label reads 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("4", time.getText().toString());

        // Tapping the advert image opens its targetUrl in the web view, with targetTitle as
        // shareTitle and manage set to 1, and finishes the splash.
        activity.findViewById(R.id.tima_welcome_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WindowWebViewActivity.class.getName(), component(intent));
        assertEquals("http://127.0.0.1:8090/news/1.html", intent.getStringExtra("url"));
        assertEquals("新车上市", intent.getStringExtra("shareTitle"));
        assertEquals(1, intent.getIntExtra("manage", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdSkipAndCountdownEndGoToMain() {
        agreed();
        Map<String, String> ad = new HashMap<>();
        ad.put("picUrl", "http://127.0.0.1:8090/static/ad.png");
        ad.put("targetUrl", "http://127.0.0.1:8090/news/2.html");
        StartRoutes.adverts.add(ad);
        // This advert has no targetTitle. Pressing skip as soon as it shows starts main at once.
        WindowWelcomeActivity skipped = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        TestUtil.until(() -> skipped.findViewById(R.id.tima_welcom_btn).getVisibility() == View.VISIBLE);
        skipped.findViewById(R.id.tima_welcom_btn).performClick();
        assertEquals(WindowMainActivity.class.getName(), component(shadowOf(skipped).getNextStartedActivity()));

        WindowWelcomeActivity waited = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        TestUtil.until(() -> waited.findViewById(R.id.tima_welcom_btn).getVisibility() == View.VISIBLE);
        // Without a skip, eight seconds of clock time let the countdown run out, and main starts
        // on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(WindowMainActivity.class.getName(), component(shadowOf(waited).getNextStartedActivity()));
    }

    @Test
    public void newerVersionNoticeThenForcedUpdate() {
        agreed();
        StartRoutes.latestVersion = "4.1.0";
        // The content holds a literal backslash followed by n, and the dialog is expected to show
        // it as a real line break.
        StartRoutes.promptContent = "新版本\\n修复问题";
        WindowWelcomeActivity activity = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        TestUtil.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("公告", ((TextView) notice.findViewById(R.id.timanet_wl_title)).getText().toString());
        assertEquals("新版本\n修复问题", ((TextView) notice.findViewById(R.id.timanet_wl_message)).getText().toString());
        // Dismissing the notice lets the start path go on.
        notice.findViewById(R.id.timanet_wl_button).performClick();
        assertFalse(notice.isShowing());
        // the start goes on: no ad, so main (the feature screen was not due for this version)
        assertNotNull(nextStarted(activity));

        ShadowDialog.reset();
        // With the force flag set, the dialog becomes the reminder. Its button opens apkURL with
        // ACTION_VIEW and finishes the splash instead of going on.
        StartRoutes.forceUpdate = 1;
        StartRoutes.apkURL = "http://127.0.0.1:8090/download/app.apk";
        WindowWelcomeActivity forced = Robolectric.buildActivity(WindowWelcomeActivity.class).setup().get();
        TestUtil.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("提醒", ((TextView) update.findViewById(R.id.timanet_wl_title)).getText().toString());
        update.findViewById(R.id.timanet_wl_button).performClick();
        Intent download = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8090/download/app.apk", download.getDataString());
        assertTrue(forced.isFinishing());
    }

    @Test
    public void newFeaturesButtonsGoToMain() {
        // Both buttons lead to main over a four-page pager, each on a freshly built activity.
        for (int button : new int[] {R.id.tima_nf_btn, R.id.tima_jp_btn}) {
            WindowNewFeaturesActivity activity = Robolectric.buildActivity(WindowNewFeaturesActivity.class).setup().get();
            assertEquals(4, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.tima_nf_viewpager)).getAdapter().getCount());
            activity.findViewById(button).performClick();
            assertEquals(WindowMainActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Each cell is built through the adapter without layout and its txt_name text is read. Titles
     * are joined by single spaces and the trailing space is trimmed, so an empty adapter gives "".
     */
    private static String titles(GridView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            sb.append(((TextView) cell.findViewById(R.id.txt_name)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void mainShowsDefaultAppsThenTheUsersSavedApps() {
        // Before any sign-in, the grid shows the default apps followed by the more cell.
        WindowMainActivity main = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.main_my_app_grid);
        assertEquals("救援出险 车辆体检 货源信息 智慧车队 更多", titles(grid));

        TestUtil.signedIn(main, "13800000001");
        // Five saved ids show as the first four followed by more, so the grid holds at most four
        // apps before the more cell.
        StartRoutes.myApps.put("13800000001", Arrays.asList(1, 2, 3, 4, 5));
        WindowMainActivity signedIn = Robolectric.buildActivity(WindowMainActivity.class).setup().get();
        GridView mine = signedIn.findViewById(R.id.main_my_app_grid);
        // The wait ends when the first title changes to the first saved app, which shows the
        // server's list has replaced the defaults.
        TestUtil.until(() -> titles(mine).startsWith("车辆定位"));
        assertEquals("车辆定位 驾驶分析 查询车况 车辆诊断 更多", titles(mine));
        // the last cell leads to app management
        mine.getAdapter().getView(4, null, mine).findViewById(R.id.layout).performClick();
        assertEquals("com.velranor.apppro.window.activity.WindowAppManageActivity",
                component(shadowOf(signedIn).getNextStartedActivity()));
        // the personal centre's tab opens its screen and the home tab stays selected
        signedIn.setSelectTab(5);
        assertEquals("com.velranor.apppro.window.activity.WindowMyInfoActivity2",
                component(shadowOf(signedIn).getNextStartedActivity()));
        assertEquals(0, signedIn.getSelectTab());
        signedIn.findViewById(R.id.main_message).performClick();
        assertEquals("com.velranor.apppro.window.activity.WindowMessageCenterActivity",
                component(shadowOf(signedIn).getNextStartedActivity()));
    }
}
