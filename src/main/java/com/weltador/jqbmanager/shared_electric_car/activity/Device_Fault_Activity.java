/*
 * Lets a user report a fault on a rental device. On start it loads the failure types for the item
 * passed in the launch intent and shows them in a four-column grid, where tapping a type sets the
 * shared `type` field. The device number is typed in, or filled by scanning a QR code and looking
 * the code up on the server. An optional photo is taken with the camera, cropped to 480×480,
 * shown, and kept as a Base64 string in `base64`. Submitting checks the inputs and posts
 * everything to the report endpoint. One progress dialog, created in initData, is shown before
 * each of the three requests and dismissed in both of each request's callbacks, so initData must
 * run before any request method.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.FailureTypeAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceFaultBean;
import com.weltador.jqbmanager.shared_electric_car.bean.FailureTypeBean;
import com.weltador.jqbmanager.shared_electric_car.bean.FailureTypeListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.BitmapToBase64Util;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.PhotoUtils;
import com.weltador.jqbmanager.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its behaviour is driven by initData, the click handler and the permission and activity-result
 * callbacks, which pass state between them through the fields below.
 */
public class Device_Fault_Activity extends BaseActivity {
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mScan)
    ImageButton mScan;
    @BindView(R.id.mSend)
    Button mSend;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    @BindView(R.id.mImg_update)
    ImageView mImgUpdate;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    @BindView(R.id.mTitle)
    TextView mTitle;
    /**
     * Output size of the crop step for both camera and gallery images. The gallery crop also asks
     * for a 1:1 aspect, while the camera crop passes 0,0.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    private FailureTypeAdapter deviceAdapter;
    private List<FailureTypeBean> failureTypeBeanList;
    /**
     * Request code for the scan launch. onActivityResult keeps this code out of its RESULT_OK
     * switch and handles it in a separate branch.
     */
    private static final int CODE_CAMERA_REQUEST_SCAN = 16; //打开二维码请求码
    /**
     * Permission request code for scanning. onRequestPermissionsResult uses it to tell scan
     * permission replies apart from photo (3) and gallery (4) replies.
     */
    private static final int CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE = 17; //允许打开二维码设置请求码
    private static final int CODE_RESULT_TAKECAMERA = 17;
    public static final int REQUEST_CODE = 17;
    /**
     * The launching intent; initData reads the itemName and itemId extras from it.
     */
    private Intent mIntent;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;


    @Override
    protected void initView() {
        setContentView(R.layout.device_fault_activity);
    }

    /**
     * The id of the failure type chosen in the grid, or null when the last tap cleared a
     * selection. Submit refuses to send while it is null or empty.
     */
    private String type;
    /**
     * Item the report belongs to. It is used to fetch failure types, is sent with the report, and
     * is compared with the item of a scanned device.
     */
    private String itemId;
    private String itemName;
    private String oderId;
    //创建用于保存照片的文件
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo_" + Common.getDateImgString() + ".jpg");
    /**
     * Crop output always goes to this single fixed file, so each crop overwrites the previous one.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    /**
     * Points at fileCropUri once a camera or gallery result arrives; the crop result is decoded
     * from it.
     */
    private Uri cropImageUri;
    /**
     * Shared progress dialog shown by each request method and dismissed in its success and error
     * callbacks.
     */
    private CustomProgress mDialog;
    /**
     * Null until a crop decodes to a bitmap. It is passed to send_content as it is, so a report
     * without a photo sends null here.
     */
    private String base64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the camera output URI when the activity is recreated, for example while the
        // camera app was in front, so CODE_CAMERA_REQUEST can still crop the photo.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate; only imageUri is kept, while cropImageUri is set
        // again when the next result arrives.
        outState.putParcelable("imageUri", imageUri);
    }

    //照相的请求码
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    //从相册中选择的请求码
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    //剪切图片的请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts with an empty list so the adapter below has data before the server answers.
        failureTypeBeanList = new ArrayList<>();
        Log.e("fileUri", "fileUri " + fileUri.getPath());
        mIntent = getIntent();
        itemName = mIntent.getStringExtra("itemName");
        itemId = mIntent.getStringExtra("itemId");
        Log.e("itemId", "itemId  " + itemId);
        mTitle.setText(itemName);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Four failure types per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecycle.setLayoutManager(gridLayoutManager);
        deviceAdapter = new FailureTypeAdapter(this, failureTypeBeanList);
        mRecycle.setAdapter(deviceAdapter);
        // Showing and then dismissing at once only creates the dialog object, so the request
        // methods can later call show and dismiss on it without a null check.
        mDialog = CustomProgress.show(this, "加载中...", true, null);
        mDialog.dismiss();
        mRiteTitleMenu.setText("提交");
        mRiteTitleMenu.setVisibility(View.VISIBLE);
        // Must come after the dialog is created above, because getFaultList calls mDialog.show()
        // right away.
        getFaultList(itemId);
    }

    //    故障类型列表
    public void getFaultList(String itemId) {
        // Clears the current types, posts the item id to the failureType endpoint and, on code
        // 200, replaces the list and adapter with the server's list. A JSONException while
        // building the body is only printed, and no request is sent.
        try {
            if (failureTypeBeanList != null) {
                // Empties the list the current adapter holds, so the grid shows nothing until the
                // response arrives.
                failureTypeBeanList.clear();
            }
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=failureType";
            // The body string comes from Common and is parsed into a JSONObject for Volley; a
            // malformed string lands in the catch at the end.
            String obj = Common.get_fail_type("DevicerentFailureType", itemId);
            Log.e("getFaultList", "getFaultList  " + url);
            Log.e("getFaultList", "getFaultList  " + obj);
            JSONObject jsonObject = new JSONObject(obj);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Dismissed first, so the dialog closes whatever code the response
                            // carries.
                            mDialog.dismiss();
                            Log.e("getFaultList", "mObj  == " + response.toString());
                            if (response != null) {
                                // The JSONObject is turned back into text and mapped with Gson;
                                // only code, description and body are read from the result.
                                FailureTypeListBean mObj = new Gson().fromJson(String.valueOf(response), FailureTypeListBean.class);
                                Log.e("getFaultList", "mObj q == " + mObj.getBody());
                                // Every code except 200 ends in setWarning. The listed cases
                                // behave the same as default, and codes 302 and 303, which send
                                // the user to login, arrive through default.
                                switch (mObj.getCode()) {
                                    case "200":
                                        if (mObj.getBody() != null) {
                                            // The field now refers to the server's list, and the
                                            // click listener below reads the field, so taps index
                                            // into this new list and not the cleared one.
                                            failureTypeBeanList = mObj.getBody().getFailureType();
                                            // A new adapter is built because the old one still
                                            // holds the old, emptied list object.
                                            deviceAdapter = new FailureTypeAdapter(Device_Fault_Activity.this, failureTypeBeanList);
                                            mRecycle.setAdapter(deviceAdapter);
                                            // Registered only on a 200 response with a body;
                                            // before that, taps in the grid do nothing here.
                                            deviceAdapter.setOnItemClick(new FailureTypeAdapter.OnItemClick() {
                                                @Override
                                                public void onItemclick(View view, int position) {
                                                    // Each tap flips the tapped item's select flag and
                                                    // redraws the list. type then holds the tapped item's
                                                    // id, or null when the tap cleared it.
                                                    deviceAdapter.setDefSelect(position);
                                                    if (failureTypeBeanList.get(position).isSelect()) {
                                                        failureTypeBeanList.get(position).setSelect(false);
                                                        deviceAdapter.notifyDataSetChanged();
                                                        Log.e("111", "选中后放开的内容" + failureTypeBeanList.get(position).getFailureName());
                                                    } else {
                                                        failureTypeBeanList.get(position).setSelect(true);
                                                        deviceAdapter.notifyDataSetChanged();
                                                        Log.e("111", "选中的内容" + failureTypeBeanList.get(position).getFailureName());
                                                    }
                                                    type = failureTypeBeanList.get(position).isSelect() ? failureTypeBeanList.get(position).getTypeId() : null;
                                                }
                                            });
                                        } else {
                                            // Code 200 without a body leaves the grid empty and
                                            // `type` unset, so submit will stop at the
                                            // failure-type check.
                                            Toast.makeText(Device_Fault_Activity.this, "故障类别获取失败", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case "100":
                                        setWarning(mObj);
                                        break;
                                    case "101":
                                        setWarning(mObj);
                                        break;
                                    case "102":
                                        setWarning(mObj);
                                        break;
                                    case "103":
                                        setWarning(mObj);
                                        break;
                                    case "403":
                                        setWarning(mObj);
                                        break;
                                    case "405":
                                        setWarning(mObj);
                                        break;
                                    case "408":
                                        setWarning(mObj);
                                        break;
                                    case "407":
                                        setWarning(mObj);
                                        break;
                                    default:
                                        setWarning(mObj);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // networkResponse is null on timeouts and connection failures
                    Log.e("getFaultList", "getFaultList  " + (error.networkResponse != null ? error.networkResponse.statusCode : error.toString()));
                    // Network or HTTP errors only close the dialog and show a warning; the list
                    // stays empty and no retry is made.
                    mDialog.dismiss();
                    new SweetAlertDialog(Device_Fault_Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The request runs asynchronously, so this method returns before the list is filled.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's description and code. On confirm, codes 302 and 303 open LoginActivity
     * and finish this screen; any other code only closes the dialog. Used for failure-type and
     * report responses.
     */
    public void setWarning(final FailureTypeListBean bean) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() +
                        "\n" +
                        "异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // 302 and 303 take the same path: open login, close the dialog, finish.
                        if (bean.getCode().equals("302")) {
                            Intent login_intent = new Intent(Device_Fault_Activity.this, LoginActivity.class);
                            startActivity(login_intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();

                            Intent login_intent = new Intent(Device_Fault_Activity.this, LoginActivity.class);
                            startActivity(login_intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                        // Runs for every code, including after the login branches, so the dialog
                        // is always closed on confirm.
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same behaviour as the overload above, for scan lookup responses, which are parsed into
     * DeviceFaultBean.
     */
    public void setWarning(final DeviceFaultBean bean) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() +
                        "\n" +
                        "异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (bean.getCode().equals("302")) {
                            Intent login_intent = new Intent(Device_Fault_Activity.this, LoginActivity.class);
                            startActivity(login_intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();

                            Intent login_intent = new Intent(Device_Fault_Activity.this, LoginActivity.class);
                            startActivity(login_intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Request codes that onRequestPermissionsResult uses to choose what to do after a permission
     * reply: 3 continues to the photo camera, 4 to the gallery.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    /**
     * 检测是否有相机权限以及文件访问权限
     */
    private void autoObtainCameraPermission() {
        // Asks for camera and read-storage together when either one is missing. The camera is
        // started right away only when both are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // True when the user has denied the camera before; the toast only informs them, and
            // the request below is still made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {//有权限直接启动相机
            //启动相机程序
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //大于等于版本24（7.0）的场合
                    imageUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", fileUri);
                }
                // The photo is written to imageUri, and the result comes back to onActivityResult
                // with CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        }
    }

    //    打开相机进行扫描
    public void takeScan() {
        // Same permission gate as the photo path, but with request code 17, so the reply resumes
        // scanning rather than taking a photo.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE);
        } else {//有权限直接启动相机
            //启动相机程序
            if (hasSdcard()) {
                // Launches the scanner with request code 16. onActivityResult expects
                // CaptureActivity.RESULT_CODE and a "qr_scan_result" extra for this code.
                PhotoUtils.takePicture(this, CODE_CAMERA_REQUEST_SCAN);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestCode", "requestCode == " + requestCode);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // An empty grantResults, which Android delivers when the request is interrupted,
                // is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //大于等于版本24（7.0）的场合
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
            case CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //大于等于版本24（7.0）的场合
                            imageUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", fileUri);
                        }
                        // Starts the scanner with the same request code as takeScan, so the result
                        // handling is the same.
                        PhotoUtils.takePicture(this, CODE_CAMERA_REQUEST_SCAN);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }

                break;

            // Reply to the read-storage request; when granted, the gallery opens with
            // CODE_GALLERY_REQUEST.
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            default:
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", "resultCode  " + resultCode + "requestCode   " + requestCode);

        // Literal 16 is the scan request code; scan results go to the scan branch below, not to
        // this switch.
        if (resultCode == RESULT_OK && requestCode != 16) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    Log.e("resultCode", "resultCode xxxx2 ");
                    if (hasSdcard()) {
                        // The gallery returns a content URI. PhotoUtils.getPath turns it into a
                        // path, and on API 24 and above that path is wrapped again with
                        // FileProvider so the crop app can read it.
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                            newUri = FileProvider.getUriForFile(this, "com.zz.fileprovider", new File(newUri.getPath()));
                        }
                        // Gallery images are cropped at a 1:1 aspect into the fixed crop file, and
                        // the result returns with CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    Log.e("resultCode", "resultCode xxxx1 ");
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Crops the camera photo that imageUri points to. The 0,0 aspect values differ
                    // from the gallery path's 1:1.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 0, 0, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    Log.e("resultCode", "resultCode xxxx3 ");
                    // Decodes the crop file. If decoding returns null, neither the preview nor
                    // base64 change, so an earlier photo stays attached.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                        base64 = BitmapToBase64Util.bitmapToBase64(bitmap);
                    }
                    break;
                default:
            }
        }
        // The scanner's result code is checked instead of RESULT_OK, which is why this branch sits
        // outside the switch above.
        if (requestCode == CODE_CAMERA_REQUEST_SCAN && resultCode == CaptureActivity.RESULT_CODE) {
            String resultCode1 = data.getStringExtra("qr_scan_result");
            Log.e("resultCode", "resultCode xxxx4 " + resultCode1);
            // Only texts containing the fixed URL prefix are accepted. The last "/" element is
            // taken as the code: for text ending "/q/abc" it is "abc", and for "/q/abc/"
            // String.split drops the trailing empty string, so it is still "abc".
            if (resultCode1.indexOf("http://weixin.qq.com/q/") != -1) {
                String[] split = resultCode1.split("/");
                Log.e("_date", "_date   >>>>   " + split[split.length - 1]);
                // The scanned code goes in as the second argument, which get_url_device_code calls
                // date.
                get_url_device_code(itemId, split[split.length - 1]);
            } else {
                Toast.makeText(Device_Fault_Activity.this, "二维码无效", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //检测存储权限，有权限则打开相册
    private void autoObtainStoragePermission() {
        // Asks only for read-storage; once granted, here or in onRequestPermissionsResult, the
        // gallery opens with CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    //把图片交给mImgUpdate
    private void showImages(Bitmap bitmap) {
        mImgUpdate.setImageBitmap(bitmap);
    }

    /*
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED, so storage mounted read-only counts as no card and blocks
        // the camera paths.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The image opens the camera, the scan button starts scanning, and the send button and the
     * title menu share one submit path.
     */
    @OnClick({R.id.mImg_update, R.id.mScan, R.id.mSend, R.id.mRite_Title_Menu, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImg_update:
                autoObtainCameraPermission();
                break;
            case R.id.mScan:
                takeScan();
                break;
            case R.id.mSend:
            case R.id.mRite_Title_Menu:
                String deviceId = mDeviceId.getText().toString();
                String content = addContent.getText().toString();
                // A ticked box is sent as "1" and an unticked one as "0".
                String circulation = mCheckBox.isChecked() ? "1" : "0";
                // Checks run in order: device number, failure type, content. The first one that
                // fails shows its toast and stops the submit; the photo is optional.
                if (deviceId == null || TextUtils.isEmpty(deviceId)) {
                    Toast.makeText(this, "请输入设备编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type == null || TextUtils.isEmpty(type)) {
                    Toast.makeText(this, "请输入故障类别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addContent == null || TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请输入故障内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                // base64 is null here when no crop succeeded.
                send_content(deviceId, type, content, base64, circulation, itemId);
                break;
        }
    }

    /**
     * Posts one failure report to the reportFailure endpoint. Code 200 shows a success dialog
     * whose confirm closes this screen, and other codes go to setWarning. A JSONException while
     * building the body is only printed.
     */
    public void send_content(String deviceId, String type, String content, String base64, String circulation, String itemId) {
        try {
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=reportFailure";
            String get_device_order_content = Common.sendContent("DevicerentReportFailure", deviceId, type, content, base64, circulation, itemId);
            Log.e("send_content", "url  ==" + url);
            Log.e("send_content", "send_content  ==" + get_device_order_content);
            JSONObject jsonObject = new JSONObject(get_device_order_content);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("getWorkList", "getWorkList  == " + response.toString());
                            if (response != null) {
                                // The report response is read with the failure-type bean, though
                                // only its code and description are used here.
                                FailureTypeListBean mObj = new Gson().fromJson(String.valueOf(response), FailureTypeListBean.class);

                                switch (mObj.getCode()) {
                                    case "200":
                                        new SweetAlertDialog(Device_Fault_Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("上报成功")
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                        // Leaving the screen only on confirm lets the user
                                                        // see the success message first.
                                                        finish();
                                                    }
                                                })
                                                .show();
                                        Log.e("send_content", "send_content   " + mObj.getDescription());
                                        break;
                                    case "100":
                                        setWarning(mObj);
                                        break;
                                    case "101":
                                        setWarning(mObj);
                                        break;
                                    case "102":
                                        setWarning(mObj);
                                        break;
                                    // Codes 302 and 303 reach setWarning through default and send
                                    // the user to login.
                                    case "300":
                                        setWarning(mObj);
                                        break;
                                    case "301":
                                        setWarning(mObj);
                                        break;
                                    case "304":
                                        setWarning(mObj);
                                        break;
                                    default:
                                        setWarning(mObj);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error shows the same timeout dialog; the form stays filled, so
                    // the user can submit again.
                    mDialog.dismiss();
                    new SweetAlertDialog(Device_Fault_Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    扫描二维码获取设备编号
    public void get_url_device_code(String itemId, String date) {
        // Posts the scanned code with this screen's item id to the scan endpoint. On code 200 it
        // fills the device number field only when the returned device belongs to the same item.
        try {
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=scan";
            // The scanned code is sent in place of the date parameter, together with itemId.
            String get_device_order_content = Common.get_scan_code("DevicerentOrderStatus", date, itemId);
            Log.e("get_scan_code", "url  ==" + url);
            Log.e("get_scan_code", "get_scan_code  ==" + get_device_order_content);
            JSONObject jsonObject = new JSONObject(get_device_order_content);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("getWorkList", "getWorkList  == " + response.toString());
                            if (response != null) {
                                DeviceFaultBean mObj = new Gson().fromJson(String.valueOf(response), DeviceFaultBean.class);
                                switch (mObj.getCode()) {
                                    case "200":
                                        // A device from a different item only produces a toast,
                                        // and the device number field is left unchanged.
                                        if (Device_Fault_Activity.this.itemId.equals(mObj.getBody().getItemId())) {
                                            mDeviceId.setText(mObj.getBody().getDeviceId());
                                        } else {
                                            Toast.makeText(Device_Fault_Activity.this, "扫码失败，项目不一致", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case "100":
                                        setWarning(mObj);
                                        break;
                                    case "101":
                                        setWarning(mObj);
                                        break;
                                    case "102":
                                        setWarning(mObj);
                                        break;
                                    case "300":
                                        setWarning(mObj);
                                        break;
                                    case "301":
                                        setWarning(mObj);
                                        break;
                                    case "304":
                                        setWarning(mObj);
                                        break;
                                    default:
                                        setWarning(mObj);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors leave the device number field as it was; the user can scan again or
                    // type the number.
                    mDialog.dismiss();
                    new SweetAlertDialog(Device_Fault_Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The response arrives later, so the device number field is filled only after this
            // method returns.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
