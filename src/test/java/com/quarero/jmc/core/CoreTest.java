/*
 * The base for the Robolectric tests. newVehicle starts the stub server and registers a unique
 * VIN. The static helpers tap, type, row and rows act on views. tap idles the main looper after
 * each click, so any posted work has finished before the test checks results.
 */
package com.quarero.jmc.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarero.jmc.core.model.api.UserContext;
import com.velranor.TestUtil;

import java.util.concurrent.atomic.AtomicLong;

/** What the car-net tests share: a fresh vehicle per test and the taps a person makes. */
abstract class CoreTest {
    /**
     * Seeded from the clock so that runs differ, with the modulo keeping the seed to 11 digits.
     * For example, seed 42 gives the first VIN LVTEST00000000043, which is 17 characters.
     */
    private static final AtomicLong VINS = new AtomicLong(System.currentTimeMillis() % 100000000000L);
    protected String vin;

    protected void newVehicle() {
        TestUtil.server();
        vin = "LVTEST" + String.format("%011d", VINS.incrementAndGet());
        UserContext.vin = vin;
    }

    /** Taps the view and runs what the tap posted (ButterKnife re-enables clicks on the next loop). */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lays the list out at phone size, so its rows exist as views. */
    static View row(RecyclerView list, int position) {
        // An exact width of 1080 and a height of up to 4000, so enough rows are bound for the
        // requested position to have a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(ViewGroup list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }
}
