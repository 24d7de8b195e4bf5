package com.weltador.jqbmanager.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.index.CarIndex_Fragment;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.index.MenuTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Order screens: opened after login from the home menu (CarIndexAdapter), with the extras it gives. */
abstract class OrderTestCase extends MenuTestCase {

    /** Logs in and taps the home menu entry of item 101 (电动观光车). */
    protected <T extends Activity> T open(Class<T> type, String label) {
        return start(type, openMenu(label));
    }

    /** Logs in, switches the project item to 102 (游船码头) and taps its home menu entry. */
    protected <T extends Activity> T openBoats(Class<T> type, String label) {
        Car_Index_Activity main = login();
        RecyclerView.Adapter first = menu(main).getAdapter();
        main.getSupportFragmentManager().findFragmentByTag(CarIndex_Fragment.class.getName()).getView()
                .findViewById(R.id.tv_item_project).performClick();
        pickOption(1);
        waitFor(() -> menu(main).getAdapter() != first);
        return start(type, tapMenu(main, label));
    }

    /** Waits until the list shows exactly these order ids, in this order. */
    static void waitRows(final Activity a, String... ids) {
        final List<String> want = Arrays.asList(ids);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(rows(a));
            }
        });
    }

    static List<String> rows(Activity a) {
        List<String> ids = new ArrayList<>();
        for (String id : rows(recycler((ViewGroup) a.findViewById(R.id.pullLoadMoreRecyclerView)), R.id.mCar_Oder_ID))
            ids.add(id.replace("编号:", ""));
        return ids;
    }

    static void tapRow(Activity a, String orderId) {
        RecyclerView list = recycler((ViewGroup) a.findViewById(R.id.pullLoadMoreRecyclerView));
        list.getChildAt(rows(a).indexOf(orderId)).performClick();
    }

    /** Scrolls the list to its last row, which asks for the next page, then back to the top. */
    static void loadMore(Activity a) {
        RecyclerView list = recycler((ViewGroup) a.findViewById(R.id.pullLoadMoreRecyclerView));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 100000);
        list.scrollToPosition(0);
    }

    /** The given order ids, then DR<from> down to DR<to>. */
    static String[] ids(int from, int to, String... first) {
        List<String> ids = new ArrayList<>(Arrays.asList(first));
        for (int i = from; i >= to; i--) ids.add("DR" + i);
        return ids.toArray(new String[0]);
    }

    private static RecyclerView recycler(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof RecyclerView) return (RecyclerView) v;
            if (v instanceof ViewGroup && recycler((ViewGroup) v) != null) return recycler((ViewGroup) v);
        }
        return null;
    }
}
