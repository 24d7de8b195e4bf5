/*
 * These tests exercise the home screen after login. They cover the bottom tabs that swap fragments
 * in the content frame, and the park and item pickers that set Common.itemType and reload the
 * grouped menu. They also check the menu's layout, the target screen and extras of every menu
 * entry, and how an expired session returns to login. Menu access goes through MenuTestCase's
 * menu, tapMenu and pickOption. Fragment visibility is checked with the local shown helper.
 */
package com.weltador.jqbmanager.index;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.Server.BluetoothLeService;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.device.Device_Report_Activity;
import com.weltador.jqbmanager.device.LockManageActivity;
import com.weltador.jqbmanager.device.Report_Conform_List_Activity;
import com.weltador.jqbmanager.fragment.FuncationsFragment;
import com.weltador.jqbmanager.fragment.MessageFragment;
import com.weltador.jqbmanager.fragment.SearchFragment;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.logs.LogsActivity;
import com.weltador.jqbmanager.manager.Car_Dispatch_Activity;
import com.weltador.jqbmanager.manager.Car_Map_And_List_Activity;
import com.weltador.jqbmanager.manager.Car_Problem_And_Guestlist_Activity;
import com.weltador.jqbmanager.manager.Car_Rent_Change_List_Activity;
import com.weltador.jqbmanager.order.Activate_Order_List_Activity;
import com.weltador.jqbmanager.order.Balance_Order_List_Activity;
import com.weltador.jqbmanager.order.Change_Car_List_Activity;
import com.weltador.jqbmanager.order.Compensate_Order_List_Activity;
import com.weltador.jqbmanager.order.PayFor_Order_List_Activity;
import com.weltador.jqbmanager.order.Search_Order_List_Activity;
import com.weltador.jqbmanager.order.Settlement_Order_list_Activity;
import com.weltador.jqbmanager.report.Report_H5_Activity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.warning.view.WarningActivity;
import com.weltador.jqbmanager.work.WorkList_Activity;
import com.weltador.jqbmanager.work.WorkOn_Activity;
import com.weltador.jqbmanager.work.WorkOut_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends MenuTestCase {

    /**
     * Polls the fragment manager until some fragment of this type is visible. It then returns the
     * fragment registered under the class's full name as its tag.
     */
    private static Fragment shown(final Car_Index_Activity main, final Class<?> type) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment each : main.getSupportFragmentManager().getFragments())
                    if (type.isInstance(each) && each.isVisible()) return true;
                return false;
            }
        });
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void bottomTabsSwitchTheContentFrame() {
        Car_Index_Activity main = login();
        shown(main, CarIndex_Fragment.class);
        click(main, R.id.nav_funcation);
        assertFalse(shown(main, FuncationsFragment.class).isDetached());
        click(main, R.id.nav_message);
        Fragment messages = shown(main, MessageFragment.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FuncationsFragment.class.getName()).isDetached());
        // With no messages, the message fragment's first child view is the empty-state text
        // "暂无消息".
        assertEquals("暂无消息", ((TextView) ((android.view.ViewGroup) messages.getView()).getChildAt(0)).getText().toString());
        click(main, R.id.nav_mine);
        // The 我的 tab is served by SearchFragment.
        shown(main, SearchFragment.class);
        click(main, R.id.nav_index);
        shown(main, CarIndex_Fragment.class);
    }

    @Test
    public void parkAndItemPickersSetTheItemTypeAndReloadTheMenu() {
        Car_Index_Activity main = login();
        RecyclerView menu = menu(main);
        View page = shown(main, CarIndex_Fragment.class).getView();
        TextView park = page.findViewById(R.id.tv_park), item = page.findViewById(R.id.tv_item_project);
        // This is the starting selection: park "西湖景区", item "电动观光车", with Common.itemType "1".
        assertEquals("西湖景区", park.getText().toString());
        assertEquals("电动观光车", item.getText().toString());
        assertEquals("1", Common.itemType);

        RecyclerView.Adapter first = menu.getAdapter();
        // Choosing the second option in the item picker gives "游船码头" and itemType "2". The reload
        // is detected by the menu getting a new adapter.
        item.performClick();
        pickOption(1);
        waitFor(() -> menu.getAdapter() != first);
        assertEquals("游船码头", item.getText().toString());
        assertEquals("2", Common.itemType);

        RecyclerView.Adapter second = menu.getAdapter();
        // Choosing the second park also replaces the item, with "共享单车" and itemType "3", so a park
        // change resets the item to one of that park's items.
        park.performClick();
        pickOption(1);
        waitFor(() -> menu.getAdapter() != second);
        assertEquals("千岛湖景区", park.getText().toString());
        assertEquals("共享单车", item.getText().toString());
        assertEquals("3", Common.itemType);
    }

    @Test
    public void menuGroupsSpanTheListAndShowEveryColumn() {
        RecyclerView groups = menu(login());
        // Idling the main looper lets pending layout passes finish before widths are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // Each group row must fill the list's content width: the list width minus its left and
        // right padding.
        for (int g = 0; g < groups.getChildCount(); g++)
            assertEquals(groups.getWidth() - groups.getPaddingLeft() - groups.getPaddingRight(), groups.getChildAt(g).getWidth());
        View change = find(groups, TextView.class, "换车");
        Rect shown = new Rect();
        // The "换车" cell must be on screen, and its visible rectangle must be as wide as the view,
        // so no column is clipped.
        assertTrue(change.getGlobalVisibleRect(shown));
        assertEquals(change.getWidth(), shown.width());
    }

    @Test
    public void eachMenuEntryOpensItsScreenWithTheSelection() {
        // Each pair is a menu label and the activity class that tapping it must start.
        Object[][] entries = {{"上班打卡", WorkOn_Activity.class}, {"下班打卡", WorkOut_Activity.class},
                {"考勤记录", WorkList_Activity.class}, {"激活订单", Activate_Order_List_Activity.class},
                {"换车", Change_Car_List_Activity.class}, {"赔偿订单", PayFor_Order_List_Activity.class},
                {"订单结算", Balance_Order_List_Activity.class}, {"完结信息", Settlement_Order_list_Activity.class},
                {"派单信息", Car_Dispatch_Activity.class}, {"订单查询", Search_Order_List_Activity.class},
                {"补偿订单", Compensate_Order_List_Activity.class}, {"租赁变更", Car_Rent_Change_List_Activity.class},
                {"车辆地图及列表", Car_Map_And_List_Activity.class}, {"车辆问题及客户列表", Car_Problem_And_Guestlist_Activity.class},
                {"故障上报", Device_Report_Activity.class}, {"报修确认", Report_Conform_List_Activity.class},
                {"数据报表", Report_H5_Activity.class}, {"操作日志", LogsActivity.class},
                {"围栏告警", WarningActivity.class}, {"蓝牙锁管理", LockManageActivity.class}};
        Car_Index_Activity main = login();
        // BluetoothLeService is started and registered as the answer to bindService, so any menu
        // screen that binds it receives this instance's binder.
        BluetoothLeService ble = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class), ble.onBind(null));
        for (Object[] entry : entries) {
            Intent intent = tapMenu(main, (String) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Every entry passes itemid "101", the item of the starting selection. Depending on
            // the entry, it carries either itemname equal to its label or zoneid "1".
            assertEquals("101", intent.getStringExtra("itemid"));
            if (intent.hasExtra("itemname")) {
                assertEquals(entry[0], intent.getStringExtra("itemname"));
            } else {
                assertEquals("1", intent.getStringExtra("zoneid"));
            }
            // Each target is built with the intent it was given. The label is the assertion
            // message, so a failure names the entry whose screen finished at once.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) entry[1], intent).setup().get();
            assertFalse((String) entry[0], screen.isFinishing());
        }
        // Some entries carry extra keys: 数据报表 passes the item and park names, and 订单结算 passes
        // clearingCheckFlag "1".
        Intent report = tapMenu(main, "数据报表");
        assertEquals("电动观光车", report.getStringExtra("itemzone"));
        assertEquals("西湖景区", report.getStringExtra("zonename"));
        assertEquals("1", tapMenu(main, "订单结算").getStringExtra("clearingCheckFlag"));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Car_Index_Activity main = login();
        menu(main);
        // With the token spoiled, picking another item triggers a menu reload. That reload is
        // answered as expired, and confirming the alert opens login and finishes the home screen.
        CONFIG.set("token", "expired");
        shown(main, CarIndex_Fragment.class).getView().findViewById(R.id.tv_item_project).performClick();
        pickOption(1);
        confirmAlert();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
