package com.weltador.jqbmanager.index;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;

import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/**
 * Tests that reach a screen the way a user does: log in, wait for the grouped menu of the first
 * item, and tap the entry with a given label.
 */
public abstract class MenuTestCase extends AppTestCase {

    /** Logs in and taps the menu entry with this label; returns the intent it starts. */
    protected Intent openMenu(String label) {
        return tapMenu(login(), label);
    }

    protected static RecyclerView menu(final Car_Index_Activity main) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView menu = main.findViewById(R.id.MRecyclerView);
                return menu != null && menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0;
            }
        });
        return main.findViewById(R.id.MRecyclerView);
    }

    protected static Intent tapMenu(Car_Index_Activity main, String label) {
        RecyclerView groups = menu(main);
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            groups.scrollToPosition(g);
            waitFor(() -> true);
            RecyclerView cells = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.mItemRecycler);
            for (int c = 0; c < cells.getChildCount(); c++) {
                if (label.equals(((TextView) cells.getChildAt(c).findViewById(R.id.micname)).getText().toString())) {
                    cells.getChildAt(c).performClick();
                    return nextStarted(main);
                }
            }
        }
        fail("no menu entry " + label);
        return null;
    }

    /** In the option picker now showing, turns the wheel to this index and confirms. */
    protected static void pickOption(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((WheelView) find(root, WheelView.class, null)).setCurrentItem(index);
        find(root, TextView.class, "确定").performClick();
        waitFor(() -> true);
    }

    /** The first view under root of this type (and with this text, if given). */
    protected static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title of the warning dialog now showing. */
    protected static String alertTitle() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    /** Confirms the warning dialog now showing. */
    protected static void confirmAlert() {
        alertTitle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** The page at this address, as a browser would get it. */
    protected static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner text = new Scanner(in, "UTF-8")) {
            return text.useDelimiter("\\A").next();
        }
    }
}
