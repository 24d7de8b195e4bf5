/*
 * Checks the device lists of 电动观光车 across its rent-state tabs and the two change screens. Each
 * test gets a screen from manage with a status-menu button and the item name. waitRows waits for a
 * list's rows to show the given device numbers, and tapRow taps the row with one number. Tests
 * answer the power prompts or change dialogs and then check which list each device is in. The last
 * test gets the screen's intent from managed, expires the token and starts it, expecting a 302
 * alert and a switch to LoginActivity.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.Activity;
import android.content.Intent;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.activity.SharedCar_All_Status_Activity;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Device tabs by rent state (tag 0), rent-status change (tag 1) and fault change (tag 2) of item 101. */
public class SharedCarDevicesTest extends SharedCarTestCase {

    @Test
    public void stateTabsListDevicesAndPowerOff() {
        Activity screen = manage(R.id.mCar_Status, "电动观光车");
        waitRows(screen, R.id.mOreadList, R.id.mDeviceNum, "D101001", "D101002");
        tapRow(screen, R.id.mOreadList, R.id.mDeviceNum, "D101002");
        // The power prompt is answered with its cancel button, an 操作成功 alert follows, and D101002
        // stays in the first list.
        sweet("即将对车辆通断电").findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        confirm("操作成功");
        waitRows(screen, R.id.mOreadList, R.id.mDeviceNum, "D101001", "D101002");
        click(screen, R.id.nav_OnRent);
        // Each tab button brings up its own list: 4 devices on the mWaitRent list, 2 out of rent
        // and 2 faulty.
        waitRows(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101003", "D101004", "D101005", "D101010");
        click(screen, R.id.nav_OutRent);
        waitRows(screen, R.id.mOutRentList, R.id.mDeviceNum, "D101006", "D101007");
        click(screen, R.id.nav_Fault);
        waitRows(screen, R.id.mFaultList, R.id.mDeviceNum, "D101008", "D101009");
    }

    @Test
    public void powerOnAnOfflineDeviceShowsTheServersReason() {
        Activity screen = manage(R.id.mCar_Status, "电动观光车");
        click(screen, R.id.nav_OutRent);
        waitRows(screen, R.id.mOutRentList, R.id.mDeviceNum, "D101006", "D101007");
        tapRow(screen, R.id.mOutRentList, R.id.mDeviceNum, "D101006");
        confirm("即将对车辆通断电");
        // Confirming the power prompt for D101006 leads to an alert that carries the reason and
        // code 405.
        confirm("设备离线,操作失败 异常提示码: 405");
    }

    @Test
    public void rentableDeviceMovesToTheUnrentableTab() {
        Activity screen = manage(R.id.mRent_Update, "电动观光车");
        waitRows(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101003", "D101004", "D101005", "D101010");
        tapRow(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101005");
        // Choice 1 with no amount moves D101005 off the rentable list, and mUnrent then lists it
        // with D101006 and D101007.
        send(1, null, "刹车异常");
        confirm("请求成功");
        waitRows(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101003", "D101004", "D101010");
        click(screen, R.id.mUnrent);
        waitRows(screen, R.id.mOutRentList, R.id.mDeviceNum, "D101005", "D101006", "D101007");
    }

    @Test
    public void repairedDeviceMovesBackToRentable() {
        Activity screen = manage(R.id.mFault_update, "电动观光车");
        waitRows(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101003", "D101004", "D101005", "D101010");
        // The fault screen opens on the rentable list, and mFail switches to the fault list.
        click(screen, R.id.mFail);
        waitRows(screen, R.id.mFaultList, R.id.mDeviceNum, "D101008", "D101009");
        tapRow(screen, R.id.mFaultList, R.id.mDeviceNum, "D101009");
        send(0, null, "已修好");
        confirm("操作成功");
        // Choice 0 with the note 已修好 takes D101009 off the fault list, and it then appears in
        // order among the rentable devices.
        waitRows(screen, R.id.mFaultList, R.id.mDeviceNum, "D101008");
        click(screen, R.id.mRent);
        waitRows(screen, R.id.mWaitRent, R.id.mDeviceNum, "D101003", "D101004", "D101005", "D101009", "D101010");
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Intent intent = managed(R.id.mCar_Status, "电动观光车");
        // The intent is built before the token is expired, so only the started screen's own
        // request meets the expired session.
        CONFIG.set("token", "expired");
        SharedCar_All_Status_Activity screen = start(SharedCar_All_Status_Activity.class, intent);
        confirm("异常提示码: 302");
        // Confirming the 302 alert makes the screen start LoginActivity and finish.
        Intent next = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
