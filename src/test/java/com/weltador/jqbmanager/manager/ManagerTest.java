package com.weltador.jqbmanager.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.contrarywind.view.WheelView;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.service.TimerService;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerTest extends FleetTestCase {
    /**
     * These are the ids of the SweetAlert confirm and cancel buttons, passed to press() for the
     * dialog that sweet() finds by the text it should show.
     */
    private static final int CONFIRM = cn.pedant.SweetAlert.R.id.confirm_button, CANCEL = cn.pedant.SweetAlert.R.id.cancel_button;

    /**
     * Some lists exist only after a tab switch or a reply, so this waits for the view to be
     * present before returning it.
     */
    private static ListView listOf(final Activity a, final int id) {
        waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /** The server's operation log of an item, as the app's log page shows it. */
    private String log(String itemId) throws Exception {
        // The server's operation-log page is read directly with the current token. "&gt;" is
        // turned back into ">" so entries such as "待租赁 -> 不可租赁" can be matched as plain text.
        try (InputStream in = new URL(server.baseUrl() + "Public/Devicerent/operated_log?itemid=" + itemId
                + "&token=" + CONFIG.getString("token")).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().replace("&gt;", ">");
        }
    }

    @Test
    public void dispatchSwitchesOffADeviceFoundById() throws Exception {
        Car_Dispatch_Activity a = open("派单信息");
        ListView list = listOf(a, R.id.mCarList);
        // Before any search, the list holds ten devices; a search by device id narrows it to the
        // one matching row.
        waitFor(() -> rows(list).size() == 10);
        ((EditText) a.findViewById(R.id.mDeviceId)).setText("D101003");
        click(a, R.id.mSearch);
        waitRows(list, "D101003");
        tapRow(list, 0);
        // In the power dialog for D101003, the cancel button is the one that leads to the 断电 entry
        // in the log. The device then stays in the list.
        press(sweet("D101003 的设备进行通断电操作 通电时间为30分钟"), CANCEL);
        sweet("操作成功!");
        assertTrue(log("101").contains("断电: D101003"));
        waitRows(list, "D101003");
    }

    @Test
    public void dispatchShowsTheServersRefusalAndAnExpiredSessionLeadsToLogin() {
        Car_Dispatch_Activity a = open("派单信息");
        ListView list = listOf(a, R.id.mCarList);
        ((EditText) a.findViewById(R.id.mDeviceId)).setText("D101006");
        click(a, R.id.mSearch);
        waitRows(list, "D101006");
        tapRow(list, 0);
        // Confirming the power dialog for D101006 gets a refusal from the server. The refusal is
        // shown with its code 405 and must be confirmed as well.
        press(sweet("D101006"), CONFIRM);
        press(sweet("设备离线,操作失败 异常提示码: 405"), CONFIRM);

        CONFIG.set("token", "expired");
        click(a, R.id.mSearch);
        // With the token spoiled, the search is answered with code 302, and confirming that alert
        // opens login.
        press(sweet("异常提示码: 302"), CONFIRM);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void vehicleListFiltersByStateAndTheMapShowsFenceReturnPointsVehiclesAndMe() {
        Context app = RuntimeEnvironment.getApplication();
        // Location and storage permissions are granted, and TimerService is registered for
        // bindService, before the screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TimerService timer = Robolectric.setupService(TimerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, TimerService.class), new ComponentName(app, TimerService.class), timer.onBind(null));
        Car_Map_And_List_Activity a = open("车辆地图及列表");
        ListView list = listOf(a, R.id.mCarList);
        waitFor(() -> rows(list).size() == 10);
        click(a, R.id.mEditDeviceID);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.mWheelView);
        wheel.setCurrentItem(4);
        // After turning the wheel to index 4, the value-change listener is called directly with 0
        // -> 4, standing in for a scroll. Finishing the picker then writes "故障" into the state
        // field.
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(wheel, "mOnValueChangeListener").onValueChange(wheel, 0, 4);
        picker.findViewById(R.id.mFinish).performClick();
        assertEquals("故障", ((TextView) a.findViewById(R.id.mEditDeviceID)).getText().toString());
        click(a, R.id.mSearch);
        // Filtering by that state leaves D101008 and D101009. Tapping a row must not open any
        // SweetAlert dialog.
        waitRows(list, "D101008", "D101009");
        tapRow(list, 0);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof SweetAlertDialog);

        click(a, R.id.car_map);
        waitFor(() -> a.findViewById(R.id.mMap) != null);
        AMap map = ((MapView) a.findViewById(R.id.mMap)).getMap();
        // The map shows twelve markers. Of these, exactly two are titled "还车点", and the zoom is
        // 15.5.
        waitFor(() -> map.getMapScreenMarkers().size() == 12);
        // The map's private polygons field holds the fence: one polygon with one hole.
        List<Polygon> fence = ReflectionHelpers.getField(map, "polygons");
        assertEquals(1, fence.size());
        assertEquals(1, fence.get(0).getHoleOptions().size());
        assertEquals(15.5f, map.getCameraPosition().zoom, 0.01f);
        int returnPoints = 0;
        for (Marker m : map.getMapScreenMarkers()) if ("还车点".equals(m.getTitle())) returnPoints++;
        assertEquals(2, returnPoints);

        ((EditText) a.findViewById(R.id.mSearch)).setText("D101001");
        click(a, R.id.mBtn_Search);
        // Searching the map for D101001 reduces the markers to three.
        waitFor(() -> map.getMapScreenMarkers().size() == 3);

        click(a, R.id.mDingweiBtn);
        // After the locate button, 100 ms of looper time runs delayed work. A simulated fix then
        // has to move the camera to within 0.01 degrees of that position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        simulateLocation(30.2600, 120.1480);
        waitFor(() -> Math.abs(map.getCameraPosition().target.latitude - 30.26) < 0.01
                && Math.abs(map.getCameraPosition().target.longitude - 120.148) < 0.01);
    }

    /** A tab screen rebuilt with its activity (a rotation) shows its restored tab once, not twice. */
    @Test
    public void tabScreensRecreatedShowOneTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both screens are checked with the same tab-frame id, mFram_content_status_car.
        recreated(Car_Rent_Change_List_Activity.class, openMenu("租赁变更"), R.id.mFram_content_status_car);
        recreated(Car_Problem_And_Guestlist_Activity.class, openMenu("车辆问题及客户列表"), R.id.mFram_content_status_car);
    }

    @Test
    public void rentChangeMovesADeviceToTheOtherTab() throws Exception {
        Car_Rent_Change_List_Activity a = open("租赁变更");
        // The first tab lists four devices. Moving D101003 with the spinner's second choice and a
        // note removes it from that tab.
        waitRows(listOf(a, R.id.mList), "D101003", "D101004", "D101005", "D101010");
        tapRow(listOf(a, R.id.mList), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.mSpinner)).setSelection(1);
        // The dialog's decor is laid out at 480 by 4000, and a pass is given to queued work,
        // before the note is typed and sent.
        laidOut(dialog.getWindow().getDecorView());
        waitFor(() -> true);
        ((EditText) dialog.findViewById(R.id.mMsg)).setText("电池检修");
        dialog.findViewById(R.id.btn_send).performClick();
        sweet("操作成功");
        waitRows(listOf(a, R.id.mList), "D101004", "D101005", "D101010");
        // The log records the change as old state -> new state followed by the note.
        assertTrue(log("101").contains("D101003 待租赁 -> 不可租赁 电池检修"));

        click(a, R.id.car_rent_no);
        // The other tab then lists D101003 together with D101006 and D101007.
        waitRows(listOf(a, R.id.mList), "D101003", "D101006", "D101007");
    }

    @Test
    public void pendingFaultConfirmedLeavesTheList() throws Exception {
        Car_Problem_And_Guestlist_Activity a = open("车辆问题及客户列表");
        ListView list = listOf(a, R.id.mCarList);
        // D101008 and D101009 are pending. The first row lists its fault kinds with counts, one
        // per line.
        waitRows(list, "设备ID:D101008", "设备ID:D101009");
        assertTrue(rows(list).get(0).contains("电池故障2次\n刹车失灵1次"));
        tapRow(list, 0);
        // Confirming D101008's fault removes it from the list and writes 故障确认 to the log.
        press(sweet("请点击确认设备正常或故障"), CONFIRM);
        sweet("操作成功");
        waitRows(list, "设备ID:D101009");
        assertTrue(log("101").contains("故障确认: D101008"));

        // With the token spoiled, cancelling the confirm dialog still reaches the server. The
        // reply's code 302 then leads to login.
        CONFIG.set("token", "expired");
        tapRow(list, 0);
        press(sweet("请点击确认设备正常或故障"), CANCEL);
        press(sweet("异常提示码: 302"), CONFIRM);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void visitorReportsFilterByTypeDeviceAndDateAndOpenTheDetail() {
        Car_Problem_And_Guestlist_Activity a = open("车辆问题及客户列表");
        // The car_map tab switches to visitor reports. Six reports are listed, newest first.
        click(a, R.id.car_map);
        waitFor(() -> a.findViewById(R.id.mClear) != null);
        ListView list = listOf(a, R.id.mCarList);
        waitRows(list, "2024-06-12 16:40", "2024-06-12 10:05", "2024-06-11", "2024-06-10", "2024-05-28", "2024-05-12");

        click(a, R.id.mEditDeviceID);
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "电池故障") != null);
        // Picking the type 电池故障 and the device D101008 leaves two reports.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "电池故障").performClick();
        ((EditText) a.findViewById(R.id.mDeviceId)).setText("D101008");
        click(a, R.id.mSearch);
        waitRows(list, "2024-06-12 16:40", "2024-06-10");

        click(a, R.id.mEditStartTime);
        // Confirming the start-time picker without turning it sets a start bound that none of the
        // reports meets, so the list empties.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        click(a, R.id.mSearch);
        waitRows(list);

        // Clearing empties all four filter fields, and searching again shows all six reports. The
        // fourth row opens the detail for F1001.
        click(a, R.id.mClear);
        for (int id : new int[]{R.id.mEditStartTime, R.id.mEditEndTime, R.id.mEditDeviceID, R.id.mDeviceId})
            assertEquals("", ((TextView) a.findViewById(id)).getText().toString());
        click(a, R.id.mSearch);
        waitFor(() -> rows(list).size() == 6);
        tapRow(list, 3);
        Intent detail = nextStarted(a);
        assertEquals(Guest_ProblemsInfo_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("F1001", detail.getStringExtra("faultId"));
    }

    @Test
    public void visitorReportDetailShowsTheReportAndItsPhoto() {
        login();
        // The detail screen is started directly with a faultId after login. The test waits until
        // the device id arrives from the server.
        Guest_ProblemsInfo_Activity a = start(Guest_ProblemsInfo_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Guest_ProblemsInfo_Activity.class).putExtra("faultId", "F1001"));
        waitFor(() -> "D101008".equals(((TextView) a.findViewById(R.id.mdeviceId)).getText().toString()));
        // The screen title and the report's park, item, time, type and description are compared in
        // one list. The photo must then load into mImg_update.
        assertEquals(list("游客故障信息", "西湖景区", "电动观光车", "2024-06-10 09:12:00", "电池故障", "电量显示异常,无法启动"), list(
                text(a, R.id.mTitle), text(a, R.id.mpark), text(a, R.id.mitemId), text(a, R.id.mcreattime), text(a, R.id.mtype), text(a, R.id.add_content)));
        waitFor(() -> ((ImageView) a.findViewById(R.id.mImg_update)).getDrawable() != null);
    }
}
