/*
 * Tests fault reporting for a shared car. Before each test the camera and storage permissions are
 * granted and external storage is mounted. open waits for six fault types, and scan answers the QR
 * screen as if it had returned a result. A full report needs a scanned device, a photo (camera
 * then crop), a fault type and text, and it ends with a success alert that closes the screen. A
 * missing device id, a code from another item and a type tapped twice are each refused by a toast.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.activity.CaptureActivity;
import com.weltador.jqbmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceFaultTest extends SharedCarTestCase {

    @Before
    public void cameraAndCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private Device_Fault_Activity open() {
        final Device_Fault_Activity fault = start(Device_Fault_Activity.class, openMenu("电动观光车", "故障上报"));
        final RecyclerView types = fault.findViewById(R.id.mRecycle);
        // Six fault types must be loaded before any test taps one.
        waitFor(() -> types.getAdapter().getItemCount() == 6);
        return fault;
    }

    /** Taps the scan button and answers the QR screen with the given text. */
    private static void scan(Device_Fault_Activity fault, String qr) {
        click(fault, R.id.mScan);
        Intent capture = nextStarted(fault);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The scanned text is returned under qr_scan_result with CaptureActivity's own result
        // code, as the screen expects from a real scan.
        shadowOf(fault).receiveResult(capture, CaptureActivity.RESULT_CODE, new Intent().putExtra("qr_scan_result", qr));
    }

    @Test
    public void scannedDeviceWithTypePhotoAndTextIsReported() throws Exception {
        final Device_Fault_Activity fault = open();
        scan(fault, "http://weixin.qq.com/q/QRD101003");
        // The scanned code ending QRD101003 fills the device field with D101003.
        waitFor(() -> shown(fault, R.id.mDeviceId).equals("D101003"));

        click(fault, R.id.mImg_update);
        Intent camera = nextStarted(fault);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data; the screen answers it by starting a crop intent whose
        // EXTRA_OUTPUT names the file to fill.
        shadowOf(fault).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted(fault);
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A 48 by 48 JPEG is written to the crop's output path before the crop result arrives, so
        // the screen finds an image there to show.
        try (FileOutputStream out = new FileOutputStream(new File(crop.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(fault).receiveResult(crop, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) fault.findViewById(R.id.mImg_update)).getDrawable());

        tap((RecyclerView) fault.findViewById(R.id.mRecycle), "电池故障");
        ((EditText) fault.findViewById(R.id.add_content)).setText("无法充电");
        click(fault, R.id.mSend);
        assertEquals("上报成功", alert());
        // Accepting the 上报成功 alert is what finishes the screen.
        confirm();
        assertTrue(fault.isFinishing());
    }

    @Test
    public void missingDeviceClearedTypeAndOtherItemsCodeAreRefused() {
        final Device_Fault_Activity fault = open();
        ((EditText) fault.findViewById(R.id.add_content)).setText("无法充电");
        click(fault, R.id.mRite_Title_Menu);
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
        scan(fault, "http://weixin.qq.com/q/QRB102002");
        // The code for a 102 device is refused as another item's, so the device id is typed in by
        // hand instead.
        waitFor(() -> "扫码失败，项目不一致".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) fault.findViewById(R.id.mDeviceId)).setText("D101004");
        RecyclerView types = fault.findViewById(R.id.mRecycle);
        tap(types, "轮胎漏气");
        // A second tap on the same type clears the selection, so sending is refused for a missing
        // fault type.
        tap(types, "轮胎漏气");
        click(fault, R.id.mRite_Title_Menu);
        assertEquals("请输入故障类别", ShadowToast.getTextOfLatestToast());
    }
}
