/*
 * Tests of order search. On item 101 a status picked on a wheel dialog filters the list, and the
 * filter holds when the title-bar button reloads it. A filtered row opens a detail screen showing
 * status, compensation type and amount. On the boat project, scrolling to the end loads a second
 * page.
 */
package com.weltador.jqbmanager.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.weltador.jqbmanager.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchOrderTest extends OrderTestCase {

    @Test
    public void statusFilterFindsAnOrderAndItsDetail() {
        Search_Order_List_Activity list = open(Search_Order_List_Activity.class, "订单查询");
        waitRows(list, "DR1006", "DR1005", "DR1004", "DR1003", "DR1002", "DR1001", "DR1007", "DR1008", "DR1012", "DR1011", "DR1010", "DR1009");
        click(list, R.id.mSearch);
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView status = wheel.findViewById(R.id.mWheelView);
        // The wheel's change listener is called directly to move from index 0 to 4. The finish
        // button then applies that status, and mSearch shows 待退款.
        shadowOf(status).getOnValueChangeListener().onValueChange(status, 0, 4);
        wheel.findViewById(R.id.mFinish).performClick();
        waitForText(list, R.id.mSearch, "待退款");
        waitRows(list, "DR1007", "DR1008");
        click(list, R.id.mRite_Title_Menu);
        // The title-bar button reloads with the same filter kept, so the same two rows come back.
        waitRows(list, "DR1007", "DR1008");

        tapRow(list, "DR1008");
        Intent next = nextStarted(list);
        Search_Order_Info_Activity screen = start(Search_Order_Info_Activity.class, next);
        waitForText(screen, R.id.mOrderId, "DR1008");
        waitForText(screen, R.id.mStatus, "待退款");
        waitForText(screen, R.id.mCompensateType, "补偿");
        waitForText(screen, R.id.mCompensation, "10.00");
        // DR1008 is still awaiting refund, so the refund-time row stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_refund_Time).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheSecondPage() {
        Search_Order_List_Activity list = openBoats(Search_Order_List_Activity.class, "订单查询");
        // First page: DR2024, DR2002, DR2001, DR2003, then DR2023 down to DR2008, so 4 + 16 = 20
        // rows.
        waitRows(list, ids(2023, 2008, "DR2024", "DR2002", "DR2001", "DR2003"));
        loadMore(list);
        // The second page appends DR2007 down to DR2004 after DR2008.
        waitRows(list, ids(2023, 2004, "DR2024", "DR2002", "DR2001", "DR2003"));
        tapRow(list, "DR2004");
        assertEquals("DR2004", nextStarted(list).getStringExtra("orderid"));
    }
}
