/*
 * Lets a user report a device fault for one item. It loads the item's fault types into a
 * selectable grid, takes a device number (typed in or filled from a scanned QR code), an optional
 * cropped photo and a description, and submits them. DeviceReportMPL does the network work and
 * answers through run, which branches on a flag string. The photo path runs camera or gallery,
 * then crop, then decode to base64, with each step chained through onActivityResult by request
 * code. Permission prompts resume these chains through onRequestPermissionsResult. The callbacks
 * fill type and base64, and the submit click reads them.
 */
package com.weltador.jqbmanager.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.FailureAdapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.BitmapToBase64Util;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.PhotoUtils;
import com.weltador.jqbmanager.utils.ToastUtils;
import com.google.zxing.activity.CaptureActivity;

import java.io.File;

public class Device_Report_Activity extends BaseActivity implements CallBack<DeviceEnity> {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.mScan)
    ImageButton mScan;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.mImg_update)
    ImageView mImgUpdate;
    private Intent mIntent;
    //扫码
    private static final int CODE_CAMERA_REQUEST_SCAN = 16;
    private static final int CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE = 17;
    /**
     * Same value, 17, as the literal that takeScan uses for its permission request and that case
     * 17 in onRequestPermissionsResult matches.
     */
    public static final int REQUEST_CODE = 17;
    /**
     * Activity request codes 0xa1 (161), 0xa0 (160) and 0xa2 (162) keep the camera, gallery and
     * crop results apart from each other and from the scan code 16, so any new code must stay
     * distinct from all of them.
     */
    private static final int CODE_CAMERA_REQUEST = 0x0a1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Crop output size in pixels, 480 by 480, passed to both crop calls.
     */
    private static final int OUTPUT_X = 480;//照片大小
    private static final int OUTPUT_Y = 480;

    /**
     * Permission request codes. Both 3 and 4 differ from the 17 used by the scan flow, so each
     * grant resumes the right action.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;//权限码
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * The camera writes its photo to imageUri, and the camera result crops from it; it is saved
     * and restored across recreation. cropImageUri is the crop output, which is decoded for
     * upload.
     */
    private Uri imageUri, cropImageUri;//照片地址

    /**
     * The name is fixed once per activity instance from Common.getDateImgString(), so repeated
     * photos taken on one screen reuse this same file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo_" + Common.getDateImgString() + ".jpg");

    /**
     * The name is fixed, so each new crop overwrites the last one; the crop result handler decodes
     * it right after cropping.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mSend)
    Button mSend;

    /**
     * itemId and itemName come from the launching intent. itemId scopes the fault-type load, the
     * scan lookup and the submission.
     */
    private String itemId, itemName, oderId;
    private DeviceReportMPL deviceReportMPL;
    private CustomProgress mDialog;
    /**
     * typeId of the selected fault type, or null once a tap cleared it. Submitting is refused while
     * this is null or empty.
     */
    private String type;
    /**
     * Base64 of the last cropped photo. It stays null until a crop is decoded and is submitted as
     * it stands.
     */
    private String base64;

    @Override
    protected void initView() {
        setContentView(R.layout.device_fault_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the keyboard from opening over the form when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        itemName = getIntent().getStringExtra("itemname");
        itemId = getIntent().getStringExtra("itemid");
        mRiteTitleMenu.setVisibility(View.VISIBLE);
        mRiteTitleMenu.setText("提交");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Device_Report_Activity.this.finish();
            }
        });
        mTitle.setText(itemName);
        deviceReportMPL = new DeviceReportMPL();
        // Fault types load asynchronously and arrive in run with flag "failure". Only then is the
        // grid built, so type cannot be set before that answer.
        deviceReportMPL.get_device_type(this, itemId, this);
    }

    @Override
    public void run(final DeviceEnity result, String flag) {
        if (flag.equals("failure")) {
            // Four columns, so ten fault types, for example, fill three rows (4 + 4 + 2).
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            mRecycle.setLayoutManager(gridLayoutManager);
            // The adapter and the click handler below share the same list from result, so the
            // select flags flipped on a tap are what the adapter draws after notifyDataSetChanged.
            final FailureAdapter failureAdapter = new FailureAdapter(this, result.getBody().getFailureType());
            mRecycle.setAdapter(failureAdapter);

            failureAdapter.setOnItemClick(new FailureAdapter.OnItemClick() {
                @Override
                public void onItemclick(View view, int position) {
                    // Each tap flips the item's select flag. type then holds the tapped item's id,
                    // or null when the tap cleared it.
                    failureAdapter.setDefSelect(position);
                    if (result.getBody().getFailureType().get(position).isSelect()) {
                        result.getBody().getFailureType().get(position).setSelect(false);
                        failureAdapter.notifyDataSetChanged();
                        Log.e("111", "选中后放开的内容" + result.getBody().getFailureType().get(position).getFailureName());
                    } else {
                        result.getBody().getFailureType().get(position).setSelect(true);
                        failureAdapter.notifyDataSetChanged();
                        Log.e("111", "选中的内容" + result.getBody().getFailureType().get(position).getFailureName());
                    }
                    type = result.getBody().getFailureType().get(position).isSelect() ? result.getBody().getFailureType().get(position).getTypeId() : null;
                }

            });
        } else if (flag.equals("update")) {
            MDialogShowUitl.showSuccess(Device_Report_Activity.this, "操作成功");
            // Closes the screen 1000 ms after the success dialog appears, leaving the dialog
            // visible for that second.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (flag.equals("wxqr")) {
            // The lookup is accepted only when its item id equals this screen's itemId. Otherwise
            // the device field is left unchanged and a toast is shown.
            if (itemId.equals(result.getBody().getItemId())) {
                mDeviceId.setText(result.getBody().getDeviceId());
            } else {
                Toast.makeText(this, "扫码失败，项目不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // imageUri is restored because the camera result crops from it. If the activity was
        // recreated while the camera app ran, the field would otherwise be null.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, keeping the camera's output location across
        // recreation.
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * The title-bar menu and the mSend button submit.
     */
    @OnClick({R.id.mScan, R.id.mSend, R.id.mRite_Title_Menu, R.id.mImg_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSend:
            case R.id.mRite_Title_Menu:
                // Checks run in this order: device number, fault type, description. The first
                // empty one shows a toast and returns without sending; the photo is optional.
                String device_oder_id = mDeviceId.getText().toString();
                String addContent1 = addContent.getText().toString();
                // A checked box sends "1" and an unchecked box sends "0".
                String typeOnline = mCheckBox.isChecked() ? "1" : "0";
                if (device_oder_id == null || TextUtils.isEmpty(device_oder_id)) {
                    Toast.makeText(this, "请输入设备编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type == null || TextUtils.isEmpty(type)) {
                    Toast.makeText(this, "请输入故障类别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addContent == null || TextUtils.isEmpty(addContent1)) {
                    Toast.makeText(this, "请输入故障内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The answer returns through run with flag "update". The photo goes as base64,
                // which is null when nothing was cropped.
                deviceReportMPL.update_device_info(this, itemId, device_oder_id, type, addContent1, base64, typeOnline, this);
                break;
            case R.id.mScan:
                takeScan();
                break;
            case R.id.mImg_update:
                autoObtainCameraPermission();
                break;
        }
    }


    /**
     * 检查是否存在SDCard
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts, so read-only or absent storage returns false, and that blocks
        // both the photo flow and the scan flow.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {

        // Camera and read-storage permissions are requested together if either one is missing. The
        // outcome resumes in onRequestPermissionsResult under CAMERA_PERMISSIONS_REQUEST_CODE.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // The toast shows only when camera permission was denied before; the request is made
            // either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code

        } else { //有权限直接调用系统相机拍照
            if (hasSdcard()) {
                //Uri.fromFile(file)把路径转换成Uri
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", fileUri);
                }
                // The result returns to onActivityResult as CODE_CAMERA_REQUEST, which crops from
                // imageUri.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);//直接调用相机程序
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        }

    }

    /**
     * Uses the same permission check as the photo flow, but requests with code 17 so a grant
     * resumes the scan. Once permission is held, it starts the capture with
     * CODE_CAMERA_REQUEST_SCAN, whose result onActivityResult reads as QR text.
     */
    public void takeScan() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE}, 17);//自定义的code

        } else { //有权限直接扫码
            if (hasSdcard()) {
                PhotoUtils.takePicture(this, CODE_CAMERA_REQUEST_SCAN);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        }
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限码,用来标识是哪个请求的权限回调
     * @param permissions  权限名称
     * @param grantResults 权限结果，对应上面的名称
     *                     PERMISSION_GRANTED : 允许,PERMISSION_DENIED ：拒绝  是一个int 常量
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestCode", "requestCode == " + requestCode);
        // Only grantResults[0], the camera entry, is checked in each case. The read-storage entry
        // can therefore still be denied when these branches proceed.
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用相机
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }

                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The gallery pick returns to onActivityResult as CODE_GALLERY_REQUEST.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            case 17://扫码
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, CODE_CAMERA_REQUEST_SCAN);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", "resultCode  " + resultCode + "requestCode   " + requestCode);
        // Camera, gallery and crop results are handled only on RESULT_OK. A cancel leaves the
        // previous preview and base64 in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://如果是直接从相册获取
                    Log.e("resultCode", "resultCode xxxx2 ");
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // PhotoUtils.getPath resolves the picked URI to a file path. On 7.0 and
                        // later the path is rewrapped as a content URI, then cropped at aspect 1:1
                        // to 480 by 480.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST://调用相机拍照
                    Log.e("resultCode", "resultCode xxxx1 ");
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops from imageUri, so that field must still hold the capture location (see
                    // the restore in onCreate). The aspect arguments here are 0, 0, not the
                    // gallery's 1, 1.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 0, 0, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    Log.e("resultCode", "resultCode xxxx3 ");
                    // Decodes the crop output. If the bitmap is null, nothing changes, and any
                    // earlier preview and base64 are kept.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                        base64 = BitmapToBase64Util.bitmapToBase64(bitmap);
                    }
                    break;
            }
        }

        // The scan result is checked outside the RESULT_OK block because the scanner answers with
        // its own CaptureActivity.RESULT_CODE.
        if (requestCode == CODE_CAMERA_REQUEST_SCAN) {
            if (resultCode == CaptureActivity.RESULT_CODE) {
                String result = data.getStringExtra("qr_scan_result");
                Log.e("resultCode", "resultCode xxxx4 " + result);
                //获取扫描结果
                if (result.indexOf("http://weixin.qq.com/q/") != -1) {
                    String[] _date = result.split("/");
                    Log.e("_date", "_date   >>>>   " + _date[_date.length - 1]);
                    // The lookup answers through run with flag "wxqr", which fills mDeviceId.
                    deviceReportMPL.get_scan_code(this, _date[_date.length - 1], itemId, this);
                } else {
                    Toast.makeText(this, "二维码无效", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showImages(Bitmap bitmap) {
        mImgUpdate.setImageBitmap(bitmap);
    }

}
