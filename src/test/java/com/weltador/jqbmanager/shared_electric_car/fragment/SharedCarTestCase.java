package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_Status_MannagerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Shared e-car tabs, opened after login with the extras their callers give (item 101: online, 102: multi-code). */
abstract class SharedCarTestCase extends AppTestCase {

    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** The status manager screen (Shared_Car_MainActivity's menu) and one of its buttons. */
    protected Activity manage(int button, String itemId, String type, String online) {
        login();
        Activity manager = start(SharedCar_Status_MannagerActivity.class, intent(SharedCar_Status_MannagerActivity.class,
                "itemId", itemId, "itemName", "项目", "type", type, "online", online));
        click(manager, button);
        Intent next = nextStarted(manager);
        return start(activityClass(next), next);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent i) {
        try {
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    static void waitRows(Activity a, int listId, int textId, String... want) {
        waitFor(() -> a.findViewById(listId) != null && rows(a, listId, textId).equals(Arrays.asList(want)));
    }

    static void tapRow(Activity a, int listId, int textId, String text) {
        RecyclerView list = a.findViewById(listId);
        list.getChildAt(rows(a, listId, textId).indexOf(text)).performClick();
    }

    /** Waits for a shown SweetAlert whose title contains the text. */
    static SweetAlertDialog sweet(String text) {
        SweetAlertDialog[] found = new SweetAlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof SweetAlertDialog && d.isShowing()
                        && ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString().contains(text))
                    found[0] = (SweetAlertDialog) d;
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm(String text) {
        sweet(text).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Fills the shown change dialog (spinner entry, optional quantity, message) and sends it. */
    static void send(int entry, String num, String msg) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = d.findViewById(R.id.mSpinner);
        spinner.setSelection(entry);
        waitFor(() -> spinner.getSelectedItemPosition() == entry);
        shadowOf(Looper.getMainLooper()).idle();
        if (num != null) ((TextView) d.findViewById(R.id.mNum)).setText(num);
        ((TextView) d.findViewById(R.id.mMsg)).setText(msg);
        d.findViewById(R.id.btn_send).performClick();
    }
}
