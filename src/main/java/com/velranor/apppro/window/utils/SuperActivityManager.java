/*
 * Singleton registry of open activities, with a weak reference to the current one. Every method is
 * synchronized on the single instance, so the list and current always change together. When the
 * current activity is removed, current falls back to the most recently added activity still
 * listed. finishAll finishes every listed activity and clears both.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity 与当前 Activity
 */
public class SuperActivityManager {

    private static final SuperActivityManager instance = new SuperActivityManager();

    /**
     * Strong references: an activity stays in this list until removeActivity or finishAll is
     * called for it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private WeakReference<Activity> current;

    private SuperActivityManager() {
    }

    public static SuperActivityManager instanse() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
        // Adding also makes the new activity current, so the last one opened is current until
        // setCurrentActivity says otherwise.
        current = new WeakReference<>(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        // This compares by identity; removing an activity that is not current leaves current
        // unchanged.
        if (currentActivity() == activity) {
            // Example: after adding A, B and C, removing C makes B current; removing the last one
            // sets current to null.
            current = activities.isEmpty() ? null : new WeakReference<>(activities.get(activities.size() - 1));
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public synchronized Activity currentActivity() {
        return current == null ? null : current.get();
    }

    /** 关闭所有 Activity */
    public synchronized void finishAll() {
        // A copy is iterated so the loop is not affected if the list changes while activities are
        // being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        current = null;
    }
}
