/*
 * Drives the order list screen of two items through the shared test base. Each test opens the
 * screen from an item's order-management menu entry, waits until a list's row texts equal the
 * expected order numbers, then taps, filters or switches tabs. It checks the Intent that a tap
 * starts, or the dialog text that follows. For the online item the activation tab is hidden and
 * the settlement list fills first; for the offline item the activation list fills first. waitRows
 * compares whole lists, so each call fixes both which orders are shown and their order.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.activity.OderInfoActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.RefundOderInfoActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_OrderList_Activity;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Order tabs of SharedCar_OrderList_Activity, with the extras Shared_Car_MainActivity gives. */
public class SharedCarOrdersTest extends SharedCarTestCase {

    /** The item's 订单管理 entry: 电动观光车 (101) is online, 游船码头 (102) offline, which adds the 激活 tab. */
    private SharedCar_OrderList_Activity orders(String itemName) {
        return start(SharedCar_OrderList_Activity.class, openMenu(itemName, "订单管理"));
    }

    @Test
    public void onlineItemOpensOnSettlementAndOpensTheOrder() {
        SharedCar_OrderList_Activity screen = orders("电动观光车");
        assertEquals(View.GONE, screen.findViewById(R.id.nav_Jihuo).getVisibility());
        waitRows(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1006", "编号:DR1005");
        tapRow(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1005");
        Intent next = nextStarted(screen);
        assertEquals(OderInfoActivity.class.getName(), next.getComponent().getClassName());
        // mtag 0 marks an order opened from the settlement tab; the completed tab below passes 2
        // for the same kind of row.
        assertEquals("DR1005", next.getStringExtra("oderId"));
        assertEquals("0", next.getStringExtra("mtag"));
    }

    @Test
    public void refundTabOpensTheRefundDetail() {
        SharedCar_OrderList_Activity screen = orders("电动观光车");
        click(screen, R.id.nav_refund);
        // The refund tab fills the same settlement RecyclerView id, so only the changed row texts
        // show that the tab switched.
        waitRows(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1007", "编号:DR1008");
        tapRow(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1008");
        Intent next = nextStarted(screen);
        assertEquals(RefundOderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DR1008", next.getStringExtra("oderId"));
        // Unlike the order detail, the refund detail also receives the item id, 101 for this item.
        assertEquals("101", next.getStringExtra("itemId"));
    }

    @Test
    public void activateTabFiltersAndActivatesAPendingOrder() {
        SharedCar_OrderList_Activity screen = orders("游船码头");
        // For the offline item the rows appear in mList, the activation tab's list, rather than
        // the settlement list.
        waitRows(screen, R.id.mList, R.id.mOderID, "编号:DR2024", "编号:DR2001");
        setText(screen, R.id.mSearch, "15833334444");
        click(screen, R.id.mBtn_Search);
        // The phone search narrows the two pending orders to the one placed with that number.
        waitRows(screen, R.id.mList, R.id.mOderID, "编号:DR2001");
        tapRow(screen, R.id.mList, R.id.mOderID, "编号:DR2001");
        // Two dialogs come in order: the activation prompt must be confirmed before the success
        // message shows. Confirming that reloads the list, which then lacks the activated order.
        confirm("即将激活");
        confirm("操作成功");
        waitRows(screen, R.id.mList, R.id.mOderID, "编号:DR2024");
    }

    @Test
    public void completedTabFiltersByPhoneAndDates() {
        SharedCar_OrderList_Activity screen = orders("电动观光车");
        click(screen, R.id.nav_all);
        waitRows(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1010", "编号:DR1009");
        setText(screen, R.id.mSearch, "15399990000");
        click(screen, R.id.mBtn_Search);
        waitRows(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1009");
        tapRow(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1009");
        assertEquals("2", nextStarted(screen).getStringExtra("mtag"));

        // Clearing the phone text leaves the dates as the only filter of the next search.
        setText(screen, R.id.mSearch, "");
        click(screen, R.id.mIB_Date);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_Date).getVisibility());
        pickToday(screen, R.id.mStartDate);
        pickToday(screen, R.id.mEndDate);
        click(screen, R.id.mBtn_Search);
        // Start and end set to today match no completed order, so the empty-list notice becomes
        // visible instead of rows.
        waitFor(() -> screen.findViewById(R.id.mNotice).getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredSessionShowsTheCodeAndStays() {
        SharedCar_OrderList_Activity screen = orders("电动观光车");
        waitRows(screen, R.id.mSettlementList, R.id.mOderID, "编号:DR1006", "编号:DR1005");
        // Swapping the stored token after the list has loaded makes the next search fail with code
        // 302. The screen shows that code in a dialog and starts no other activity.
        CONFIG.set("token", "expired");
        click(screen, R.id.mBtn_Search);
        confirm("异常状态码：302");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void pickToday(SharedCar_OrderList_Activity screen, int dateView) {
        click(screen, dateView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content view holds the picker, whose first child is its top bar; child 2 of
        // that bar is tapped, so a change in the picker layout breaks this lookup.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick(); // the bar's sure button
        // The date view's text keeps its placeholder ending until a date is set, so waiting for
        // that ending to go confirms the pick was applied.
        waitFor(() -> !((TextView) screen.findViewById(dateView)).getText().toString().endsWith("时间"));
    }
}
