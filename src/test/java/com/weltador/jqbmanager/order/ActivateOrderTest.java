/*
 * Robolectric tests of the order-activation list and of two order screens started directly. The
 * first test activates one order and checks it leaves the list. The second expires the session
 * before launch and expects a route back to login. The third starts the detail and search screens
 * and checks neither finishes on start.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;

import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActivateOrderTest extends OrderTestCase {

    @Test
    public void activatedOrderLeavesThePendingList() {
        Activate_Order_List_Activity screen = open(Activate_Order_List_Activity.class, "激活订单");
        waitRows(screen, "DR1004", "DR1003");
        tapRow(screen, "DR1003");
        // The confirmation must name the tapped order; only after it is accepted does the success
        // message come and the list reload without DR1003.
        confirm("订单编号:DR1003");
        sweet("激活成功");
        waitRows(screen, "DR1004");
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Intent intent = openMenu("激活订单");
        // The token is overwritten after the menu intent is built but before the screen starts, so
        // the list's first request carries the expired session.
        CONFIG.set("token", "expired");
        Activate_Order_List_Activity screen = start(Activate_Order_List_Activity.class, intent);
        confirm("登录已过期");
        Intent next = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screensNothingStartsOpenWhenStarted() {
        login();
        int before = requests();
        OrderInfoActivity info = start(OrderInfoActivity.class, intent(OrderInfoActivity.class, "itemid", "101", "orderid", "DR1005", "itemname", "订单"));
        // Exactly one new request is awaited before the finishing check, so the check runs after
        // the detail screen's load has been answered.
        waitFor(() -> server.requestCount() == before + 1);
        assertEquals(false, info.isFinishing());
        assertEquals(false, start(Search_Car_And_Order_Activity.class, intent(Search_Car_And_Order_Activity.class)).isFinishing());
    }
}
