/*
 * Keeps a static list of live activities so that finishAll can close every registered one at once;
 * the list holds them until removeActivity or finishAll drops them.
 */
package com.weltador.jqbmanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, registered in onCreate and removed in onDestroy.
 */
public class MyActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Looping over a copy keeps the loop valid even if a removeActivity call reaches the list
        // while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
