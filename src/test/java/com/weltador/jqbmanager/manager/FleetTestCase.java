package com.weltador.jqbmanager.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltador.jqbmanager.index.MenuTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fleet-manager screens, reached by logging in and tapping their entry in the home menu. */
abstract class FleetTestCase extends MenuTestCase {

    /** Logs in, taps the home-menu entry with this label and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String label) {
        Intent next = openMenu(label);
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return root;
    }

    /** All texts of each row the list shows, joined by "|". */
    protected static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Waits until each row of the list contains the given text, in this order. */
    protected static void waitRows(final ListView list, final String... starts) {
        waitFor(() -> {
            List<String> rows = rows(list);
            if (rows.size() != starts.length) return false;
            for (int i = 0; i < starts.length; i++) if (!rows.get(i).contains(starts[i])) return false;
            return true;
        });
    }

    protected static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    protected static void press(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
    }

    protected static List<String> list(String... s) {
        return Arrays.asList(s);
    }
}
