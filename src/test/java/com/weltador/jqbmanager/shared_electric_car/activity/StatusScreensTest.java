/*
 * Checks an item's status-manager menu and the tab screens it opens. openFrom clicks a menu button
 * and asserts that the started intent names the expected activity and carries the expected "tag"
 * extra. It then starts that activity, so each screen runs with the intent the menu built. For
 * 电动观光车 all three buttons work and each screen attaches content to its frame; for 游船码头 the two
 * change buttons are hidden, and its status screen hides the action bar and hosts
 * DeviceStatusFragment_MultiCode. The last test passes each started intent and content frame to
 * recreated.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.fragment.DeviceStatusFragment_MultiCode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StatusScreensTest extends SharedCarTestCase {

    /** Taps a status-menu button and opens the screen it starts, checking the tag it hands on. */
    private static <T extends FragmentActivity> T openFrom(SharedCar_Status_MannagerActivity menu, int button, String tag, Class<T> type) {
        // The menu builds each intent itself; checking it before start confirms both the class and
        // the tag "0", "1" or "2" that the menu chose.
        click(menu, button);
        Intent next = nextStarted(menu);
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(tag, next.getStringExtra("tag"));
        return start(type, next);
    }

    @Test
    public void statusMenuOpensTheStatusViewAndBothChangeScreensWithTheirTabs() {
        SharedCar_Status_MannagerActivity menu = start(SharedCar_Status_MannagerActivity.class, openMenu("电动观光车", "车辆状态"));
        assertEquals("电动观光车", shown(menu, R.id.mTitle));
        SharedCar_All_Status_Activity status = openFrom(menu, R.id.mCar_Status, "0", SharedCar_All_Status_Activity.class);
        assertEquals("设备状态", shown(status, R.id.mTitle));
        // A child in the bar frame shows the tab bar was attached.
        assertTrue(((ViewGroup) status.findViewById(R.id.mFram_action_status_carbar)).getChildCount() > 0);
        SharedCar_Rent_Status_Update_Activity rent = openFrom(menu, R.id.mRent_Update, "1", SharedCar_Rent_Status_Update_Activity.class);
        assertEquals("租赁更改", shown(rent, R.id.mTitle));
        assertTrue(((ViewGroup) rent.findViewById(R.id.mFram_update_content)).getChildCount() > 0);
        SharedCar_Faul_Status_Update_Activity fault = openFrom(menu, R.id.mFault_update, "2", SharedCar_Faul_Status_Update_Activity.class);
        assertEquals("故障更改", shown(fault, R.id.mTitle));
        assertTrue(((ViewGroup) fault.findViewById(R.id.mFram_fauil_update_content)).getChildCount() > 0);

        // The second item needs a fresh walk, and openMenu begins again from login through
        // openWorkList.
        SharedCar_Status_MannagerActivity boatMenu = start(SharedCar_Status_MannagerActivity.class, openMenu("游船码头", "车辆状态"));
        assertEquals(View.GONE, boatMenu.findViewById(R.id.mRent_Update).getVisibility());
        assertEquals(View.GONE, boatMenu.findViewById(R.id.mFault_update).getVisibility());
        SharedCar_All_Status_Activity codes = openFrom(boatMenu, R.id.mCar_Status, "0", SharedCar_All_Status_Activity.class);
        assertEquals(View.GONE, codes.findViewById(R.id.mFram_action_status_carbar).getVisibility());
        // The multi-code item's content frame holds DeviceStatusFragment_MultiCode instead of the
        // device tabs.
        assertTrue(codes.getSupportFragmentManager().findFragmentById(R.id.mFram_content_status_car) instanceof DeviceStatusFragment_MultiCode);
    }

    /** A tab screen rebuilt with its activity (a rotation) shows one tab fragment, without crashing. */
    @Test
    public void tabScreensAreRebuiltWhenTheirActivityIsRecreated() {
        SharedCar_Status_MannagerActivity menu = start(SharedCar_Status_MannagerActivity.class, openMenu("电动观光车", "车辆状态"));
        // Every button is clicked on the same menu, and nextStarted reads the intent it just
        // started, so the three screens are checked in turn without reopening the menu.
        click(menu, R.id.mFault_update);
        recreated(SharedCar_Faul_Status_Update_Activity.class, nextStarted(menu), R.id.mFram_fauil_update_content);
        click(menu, R.id.mRent_Update);
        recreated(SharedCar_Rent_Status_Update_Activity.class, nextStarted(menu), R.id.mFram_update_content);
        click(menu, R.id.mCar_Status);
        recreated(SharedCar_All_Status_Activity.class, nextStarted(menu), R.id.mFram_content_status_car);
        // The order list comes from a new menu walk and is checked against its own content frame.
        recreated(SharedCar_OrderList_Activity.class, openMenu("电动观光车", "订单管理"), R.id.mFram_content_car);
    }
}
