package com.weltador.jqbmanager.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Order screens: opened after login with the extras the home menu (CarIndexAdapter) gives. */
abstract class OrderTestCase extends AppTestCase {

    protected <T extends Activity> T open(Class<T> type, String... extras) {
        login();
        return start(type, intent(type, extras));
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
