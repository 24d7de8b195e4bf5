/*
 * Runs the device screens against the test server, using the menu helpers of MenuTestCase and the
 * shared helpers of RentTest. It covers a fault report with a scanned device and a photo, the
 * repair confirmation list, and the Bluetooth lock screen exchanging commands with a BleLock
 * object. Before each test, phone() mounts external storage, grants permissions and answers binds
 * of BluetoothLeService. Results are checked on screen and, through log(), in the item's operation
 * log read over HTTP with the current token. Error paths cover a missing device, a device of
 * another item (405) and an expired token (302).
 */
package com.weltador.jqbmanager.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.Server.BluetoothLeService;
import com.weltador.jqbmanager.index.CarIndex_Fragment;
import com.weltador.jqbmanager.index.Car_Index_Activity;
import com.weltador.jqbmanager.index.MenuTestCase;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.utils.CONFIG;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stublock.BleLock;

import static com.weltador.jqbmanager.activity.RentTest.confirmDialog;
import static com.weltador.jqbmanager.activity.RentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends MenuTestCase {

    /** The phone: an SD card, granted permissions, and the system binding the lock service. */
    @Before
    public void phone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The binder of a newly created service is handed out for this bind intent, as in
        // ManifestActivitiesTest.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.buildService(BluetoothLeService.class).create().get().onBind(bind));
    }

    static Intent item(String itemId, String name) {
        // zoneid is always 1; name may be null, as the lock tests pass it.
        return new Intent().putExtra("itemid", itemId).putExtra("itemname", name).putExtra("zoneid", "1");
    }

    /** Answers the screen's QR scanner request (CaptureActivity) with this text. */
    static void scanned(Activity activity, String text) {
        // Takes the next start for a result, which must be the capture screen, answers it, and
        // idles the main looper so the screen handles the reply before returning.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(capture.intent, CaptureActivity.RESULT_CODE, new Intent().putExtra("qr_scan_result", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item's operation log, the page the app's log screen shows. */
    String log(String itemId) throws Exception {
        // Reads the log page straight from the server with the token stored at login; itemId goes
        // into the query unescaped.
        URL page = new URL(server.baseUrl() + "Public/Devicerent/operated_log?itemid=" + itemId + "&token=" + CONFIG.getString("token"));
        // With the \A delimiter the Scanner returns the whole body as one token; an empty body
        // makes next() throw NoSuchElementException.
        try (InputStream in = page.openStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }

    static void waitForRows(final ListView list, final int rows) {
        // Waits for exactly this count, not for at least this many rows.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void faultReportWithScannedDeviceAndPhotoIsLogged() throws Exception {
        Device_Report_Activity report = start(Device_Report_Activity.class, openMenu("故障上报"));
        click(report, R.id.mScan);
        // A code for a device of another item is refused with a toast; the second scan fills in
        // the device id D101005.
        scanned(report, "http://weixin.qq.com/q/QRB102001");
        waitFor(() -> "扫码失败，项目不一致".equals(ShadowToast.getTextOfLatestToast()));
        click(report, R.id.mScan);
        scanned(report, "http://weixin.qq.com/q/QRD101005");
        waitForText(report, R.id.mDeviceId, "D101005");

        RecyclerView types = report.findViewById(R.id.mRecycle);
        // Six fault types are expected; the list is then laid out so that its rows exist as
        // children.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 6);
        types.measure(0, 0);
        types.layout(0, 0, 480, 800);
        ((EditText) report.findViewById(R.id.add_content)).setText("电池无法充电");
        // Two clicks on the same type select and then deselect it, so sending is refused without a
        // request.
        types.getChildAt(0).performClick();
        types.getChildAt(0).performClick();
        int sent = requests();
        click(report, R.id.mRite_Title_Menu);
        assertEquals("请输入故障类别", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests());
        types.getChildAt(1).performClick();
        click(report, R.id.mCheckBox);

        click(report, R.id.mImg_update);
        // The camera result carries no data. The crop request's EXTRA_OUTPUT path then gets a
        // 480x480 JPEG written to it before the crop result returns, as a crop app would do.
        Intent camera = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(report).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(report).receiveResult(crop, Activity.RESULT_OK, null);

        click(report, R.id.mRite_Title_Menu);
        assertTrue(confirmDialog().startsWith("操作成功"));
        // A second of looper time lets the screen close after the dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(report.isFinishing());
        // The item's server log must now hold the report for D101005.
        assertTrue(log("101").contains("故障上报: D101005 电池故障"));
    }

    @Test
    public void repairedDeviceIsSetRentableAndLeavesTheList() {
        Report_Conform_List_Activity repaired = start(Report_Conform_List_Activity.class, openMenu("报修确认"));
        ListView list = repaired.findViewById(R.id.mList);
        waitForRows(list, 2);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("编号:D101008"));
        // Opening the first row shows a dialog for the repair note; sending it marks D101008
        // repaired, and the reload leaves only D101009.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mMsg)).setText("已换电池");
        dialog.findViewById(R.id.btn_send).performClick();
        assertTrue(confirmDialog().startsWith("修复成功"));
        waitForRows(list, 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("编号:D101009"));
    }

    @Test
    public void lockIsFoundConnectedAndAnswersEachCommand() throws Exception {
        Car_Index_Activity main = login();
        // The first adapter is kept so the test can tell when picking another item from the park
        // list replaces it.
        RecyclerView.Adapter first = menu(main).getAdapter();
        main.getSupportFragmentManager().findFragmentByTag(CarIndex_Fragment.class.getName()).getView()
                .findViewById(R.id.tv_park).performClick();
        pickOption(1);
        waitFor(() -> menu(main).getAdapter() != first);
        Intent open = tapMenu(main, "蓝牙锁管理");
        // After the switch, the menu opens the lock screen for item 201.
        assertEquals("201", open.getStringExtra("itemid"));
        // The lock's MAC without separators and two comma-separated strings; the log check below
        // searches for fragments of both strings.
        BleLock lock = new BleLock("A1B2C3D4E501", "32,87,47,82,54,75,63,71,48,80,65,88,17,49,99,42", "48,49,50,51,52,53");
        LockManageActivity screen = start(LockManageActivity.class, open);
        click(screen, R.id.bt_open);
        // Before a connection exists, the open command is refused with a toast.
        assertEquals("请先连上设备！", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.scan_btn);
        scanned(screen, "http://weixin.qq.com/q/QRL201001");
        // The lock advertises only after the screen has registered a BLE scan callback, so the
        // advertisement is seen.
        waitFor(() -> !shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        lock.advertise();
        waitForText(screen, R.id.tv_status, "已连接");
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            // No log line may contain the start of either comma-separated string.
            assertFalse(line.msg, line.msg.contains("32,87,47,82") || line.msg.contains("48,49,50,51,52,53"));
        }
        assertEquals("A1:B2:C3:D4:E5:01", text(screen, R.id.tv_deviceMac));
        assertEquals("L201001", text(screen, R.id.tv_devid));
        // Two seconds of looper time let work scheduled after connecting run before the first
        // command.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        click(screen, R.id.bt_open);
        waitForText(screen, R.id.tv_cz, "开锁成功");
        click(screen, R.id.bt_status);
        waitForText(screen, R.id.tv_lockStatus, "锁已开启");
        assertEquals("充电中", text(screen, R.id.tv_poweringStatus));
        assertEquals("90", text(screen, R.id.tv_battery));
        assertEquals("与平台通讯成功", text(screen, R.id.tv_GSMstatus));
        click(screen, R.id.gsm_btn);
        waitForText(screen, R.id.m_GSMVersion, "0102030405");
        click(screen, R.id.iccid_btn);
        waitForText(screen, R.id.tv_iccid, "89860012345678901234");
        click(screen, R.id.bt_close);
        // Close is answered with a restart, and the lock ends up locked.
        waitForText(screen, R.id.tv_cz, "重启成功");
        assertTrue(lock.locked);
        click(screen, R.id.disconnect_btn);
        waitForText(screen, R.id.tv_status, "已断开");
        // The server logs the open; log() may throw inside the lambda, which waitFor accepts as a
        // Callable.
        waitFor(() -> log("201").contains("蓝牙开锁成功: L201001"));
    }

    @Test
    public void lockScreenWithoutItsBluetoothServiceLooksUpAndPausesWithoutCrashing() {
        login();
        // Binding BluetoothLeService fails in this test, overriding phone()'s binding. The screen
        // is then driven through setup, a scan lookup, and pause, stop and destroy, and the test
        // passes if nothing throws.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new Intent(RuntimeEnvironment.getApplication(), BluetoothLeService.class).getComponent());
        ActivityController<LockManageActivity> screen = Robolectric.buildActivity(LockManageActivity.class, item("201", null)).setup();
        click(screen.get(), R.id.scan_btn);
        scanned(screen.get(), "http://weixin.qq.com/q/QRL201001");
        // Lets the lookup's reply arrive before the screen is torn down.
        waitForReplies();
        screen.pause().stop().destroy();
    }

    @Test
    public void lockLookupByTypedIdRefusesADeviceOfAnotherItem() {
        login();
        LockManageActivity screen = start(LockManageActivity.class, item("201", null));
        click(screen, R.id.input_btn);
        Dialog input = ShadowDialog.getLatestDialog();
        // Confirming an empty input is refused with a toast.
        find(input.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("请先输入设备ID！", ShadowToast.getTextOfLatestToast());
        ((EditText) find(input.getWindow().getDecorView(), EditText.class, null)).setText("D101001");
        find(input.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // D101001 belongs to item 101 while the screen is for item 201, so the lookup is refused
        // with 405.
        assertTrue(confirmDialog().contains("405"));
    }

    @Test
    public void faultReportNeedsADeviceAndAnExpiredTokenLeadsBackToLogin() {
        login();
        Device_Report_Activity report = start(Device_Report_Activity.class, item("101", "电动观光车"));
        // Sending with no device scanned is refused with a toast.
        click(report, R.id.mRite_Title_Menu);
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());

        // Replacing the stored token makes the list's request answer 302; confirming that dialog
        // starts LoginActivity and closes the list.
        CONFIG.set("token", "expired");
        Report_Conform_List_Activity repaired = start(Report_Conform_List_Activity.class, item("101", "电动观光车"));
        assertTrue(confirmDialog().contains("302"));
        assertEquals(LoginActivity.class.getName(), shadowOf(repaired).getNextStartedActivity().getComponent().getClassName());
        assertTrue(repaired.isFinishing());
    }

    @Test
    public void repairListOpens() {
        // Started without a login and with no extras, the screen must still create its list and
        // stay open.
        Device_Repair_List_Activity list = start(Device_Repair_List_Activity.class, new Intent());
        assertNotNull(list.findViewById(R.id.mRecycle));
        assertFalse(list.isFinishing());
    }
}
