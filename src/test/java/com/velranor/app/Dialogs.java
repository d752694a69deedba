/*
 * open clicks a view and returns the check dialog's list once it has rows, and pick also clicks
 * one row and returns its text.
 */
package com.velranor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.velranor.TestUtil;

import org.robolectric.shadows.ShadowDialog;

/** Test helper: clicks a view, waits for the check dialog it opens (after any HTTP call) and picks an item. */
final class Dialogs {
    private Dialogs() {
    }

    static ListView open(View view) {
        view.performClick();
        // Waits for rows as well as the dialog, so a list filled after a reply is never read while
        // empty.
        TestUtil.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.lv_check) != null
                    && ((ListView) d.findViewById(R.id.lv_check)).getCount() > 0;
        });
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_check);
    }

    static String pick(View view, int position) {
        ListView list = open(view);
        // Read before the click, which may close the dialog.
        String text = (String) list.getItemAtPosition(position);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }
}
