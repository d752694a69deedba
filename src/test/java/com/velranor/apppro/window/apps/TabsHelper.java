/*
 * Static helpers for the apps tests: one synchronized counter makes each generated phone number
 * differ within a test process, and tab selection searches the main screen's TabLayout for a tab
 * whose label text matches exactly.
 */
package com.velranor.apppro.window.apps;

import android.support.design.widget.TabLayout;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowMainActivity;

/** Shared by the apps tests: a fresh phone number, selecting a main-screen tab by its title. */
final class TabsHelper {
    /**
     * Static and never reset, so numbers stay distinct across test classes in one JVM; the first
     * call appends 1000, the next 1001.
     */
    private static int next = 1000;

    private TabsHelper() {
    }

    static synchronized String newMobile() {
        return "1390000" + (next++);
    }

    static void select(WindowMainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                main.setSelectTab(i);
                TestUtil.until(() -> true);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
