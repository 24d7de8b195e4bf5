package com.weltador.jqbmanager.order;

import org.junit.Test;

public class ActivateOrderTest extends OrderTestCase {

    @Test
    public void activatedOrderLeavesThePendingList() {
        Activate_Order_List_Activity screen = open(Activate_Order_List_Activity.class, "itemid", "101", "itemname", "激活订单");
        waitRows(screen, "DR1004", "DR1003");
        tapRow(screen, "DR1003");
        confirm("订单编号:DR1003");
        sweet("激活成功");
        waitRows(screen, "DR1004");
    }
}
