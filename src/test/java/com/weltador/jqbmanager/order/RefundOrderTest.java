/*
 * Tests of the settled-order list (完结信息). Refunding DR1007 turns it 已完成, disables the finish
 * button and shows the refund-time row. On the boat project, scrolling to the last row loads one
 * more page.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.view.View;

import com.weltador.jqbmanager.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RefundOrderTest extends OrderTestCase {

    @Test
    public void refundedOrderIsDone() {
        Settlement_Order_list_Activity list = open(Settlement_Order_list_Activity.class, "完结信息");
        waitRows(list, "DR1007", "DR1008", "DR1010", "DR1009");
        tapRow(list, "DR1007");
        Intent next = nextStarted(list);
        assertEquals("DR1007", next.getStringExtra("orderid"));
        Settlement_Order_Info_Activity screen = start(Settlement_Order_Info_Activity.class, next);
        waitForText(screen, R.id.mStatus, "待退款");
        waitForText(screen, R.id.mRefund, "160.00");
        click(screen, R.id.mFinish);
        confirm("即将对订单编号: DR1007 的订单进行退款");
        sweet("是否返回上一级页面");
        waitForText(screen, R.id.mStatus, "已完成");
        assertFalse(screen.findViewById(R.id.mFinish).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_refund_Time).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        Settlement_Order_list_Activity list = openBoats(Settlement_Order_list_Activity.class, "完结信息");
        // ids(2023, 2005, "DR2003") yields DR2003 followed by DR2023 down to DR2005, so 20 rows on
        // the first page.
        waitRows(list, ids(2023, 2005, "DR2003"));
        loadMore(list);
        // The next page adds only DR2004, appended after DR2005 at the end of the list.
        waitRows(list, ids(2023, 2004, "DR2003"));
        tapRow(list, "DR2004");
        assertEquals("DR2004", nextStarted(list).getStringExtra("orderid"));
    }
}
