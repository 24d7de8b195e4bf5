package com.weltador.jqbmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltador.jqbmanager.AppTestCase;
import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RentTest extends AppTestCase {

    /** Waits for a drop-down list (SpinnerUtils) holding this text and picks it. */
    static void pick(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return entry(text) >= 0;
            }
        });
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, entry(text), 0);
    }

    private static int entry(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup == null || !popup.isShowing() ? null : (ListView) popup.getContentView();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void clickRow(final RecyclerView list, int position) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).performClick();
    }

    @Test
    public void menuOpensTheOrderListWithThePickedAreaAndPoint() {
        login();
        final RentActivity rent = start(RentActivity.class, new Intent());
        RecyclerView menu = rent.findViewById(R.id.mRecyclerView_Rent);
        clickRow(menu, 0);
        assertEquals("请选择正确区域或点位", ShadowToast.getTextOfLatestToast());

        click(rent, R.id.mPark);
        pick("1.东门景区");
        click(rent, R.id.mAear);
        pick("11.东门游客中心");
        menu.getChildAt(0).performClick();
        Intent next = nextStarted(rent);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1.东门景区", next.getStringExtra("area"));
        assertEquals("11.东门游客中心", next.getStringExtra("point"));
    }
}
