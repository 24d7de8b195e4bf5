/*
 * Adds screen and list helpers on top of the activity-level base case for the fragment tests.
 * managed opens an item's status manager screen and returns the Intent a button starts, and manage
 * also launches that Intent's activity. rows, waitRows and tapRow read and tap RecyclerView rows
 * by the text of one child view in each row. send fills and submits the most recent change dialog.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_Status_MannagerActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared e-car tabs, reached from an item's menu (电动观光车 101: online, 游船码头 102: offline, multi-code). */
abstract class SharedCarTestCase extends com.weltador.jqbmanager.shared_electric_car.activity.SharedCarTestCase {

    /** Opens the item's status manager screen (its 车辆状态 entry) and taps one of its buttons; returns what that starts. */
    protected Intent managed(int button, String itemName) {
        Activity manager = start(SharedCar_Status_MannagerActivity.class, openMenu(itemName, "车辆状态"));
        click(manager, button);
        return nextStarted(manager);
    }

    protected Activity manage(int button, String itemName) {
        Intent next = managed(button, itemName);
        // Turns the started Intent's component back into a class so start can launch it with the
        // same extras.
        return start(activityClass(next), next);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent i) {
        try {
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    static List<String> rows(Activity a, int listId, int textId) {
        return rows((RecyclerView) a.findViewById(listId), textId);
    }

    static void waitRows(Activity a, int listId, int textId, String... want) {
        // The null check comes first because findViewById gives null until the layout holding the
        // list exists. List equality means count and order must match as well as content.
        waitFor(() -> a.findViewById(listId) != null && rows(a, listId, textId).equals(Arrays.asList(want)));
    }

    static void tapRow(Activity a, int listId, int textId, String text) {
        RecyclerView list = a.findViewById(listId);
        // The text's index among rows' results is used as the child index, so rows must map one to
        // one onto the laid-out children. A missing text gives -1, getChildAt returns null, and
        // the click throws NullPointerException.
        list.getChildAt(rows(a, listId, textId).indexOf(text)).performClick();
    }

    /** Fills the shown change dialog (spinner entry, optional quantity, message) and sends it. */
    static void send(int entry, String num, String msg) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = d.findViewById(R.id.mSpinner);
        spinner.setSelection(entry);
        waitFor(() -> spinner.getSelectedItemPosition() == entry);
        // After the selection takes, the main looper is idled so queued work such as the spinner's
        // selection callback runs before the other fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        // A null num leaves the quantity field as it is, for changes that carry no quantity.
        if (num != null) ((TextView) d.findViewById(R.id.mNum)).setText(num);
        ((TextView) d.findViewById(R.id.mMsg)).setText(msg);
        d.findViewById(R.id.btn_send).performClick();
    }
}
