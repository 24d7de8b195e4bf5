/*
 * Lets the user pick a rental area and point, scan a code, and open RentOrderInfoActivity with the
 * area text, point text and scanned value. Codes come from the camera through CaptureActivity. On
 * devices whose Build.MODEL matches one exact string, they can also come from the BarcodeManager
 * engine. Both area and point views start from intent extras in "id.name" form. Tapping them posts
 * a Volley request, and a "200" reply becomes "id.name" strings shown in a SpinnerUtils popup.
 * TextWatchers copy the displayed text into the area and point fields. On the hardware path,
 * openF4v opens the engine, an F4 key broadcast starts a read, and onResume/onPause reopen and
 * close the engine around each visit.
 */
package com.weltador.jqbmanager.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.jb.barcode.BarcodeManager;
import android.jb.utils.Tools;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.weltador.jqbmanager.bean.Area;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.utils.BeepManager;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.SpinnerUtils;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity {


    /**
     * Raw bytes of the latest hardware read; written and read only inside Barcode_Read.
     */
    private byte[] codeBuffer;
    /**
     * Decoded text of a hardware read. It is reset to "" after the order screen is launched, so it
     * is always "" when a new read arrives.
     */
    private String qrcode = "";
    /**
     * Area id sent with the point-list request. It starts as the part of the "area" extra before
     * the first dot, and after any later change to mPark it holds the whole text of that view.
     */
    private String point;
    private String area;
    private Intent mIntent;
    /**
     * Millisecond timestamps that f4Receiver uses to ignore key presses closer than 200 ms to the
     * last accepted press.
     */
    private long nowTime = 0, lastTime = 0;

    /**
     * Rebuilt on every successful area reply, replacing the previous popup object.
     */
    private SpinnerUtils mAreaSpinner;//区域
    private SpinnerUtils mAreaPointSpinner;//点位
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mPark)
    TextView mPark;
    @BindView(R.id.mAear)
    TextView mAear;
    @BindView(R.id.mScan)
    Button mScan;
    @BindView(R.id.mNotice_Scan)
    TextView mNoticeScan;

    /**
     * Reused across requests and cleared before each new one, so repeated taps do not pile up
     * duplicate entries.
     */
    private List<Area> mAreaList;
    private List<Area> mAreaPointList;
    /**
     * Stays null unless the device model matches in openF4v or onResume, so every hardware call is
     * guarded by that model check or a null check.
     */
    private BarcodeManager barcodeManager;
    /**
     * Created only in openF4v, which is also where dataReceived is first registered, so
     * Barcode_Read can call play() on it.
     */
    private BeepManager beepManager;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_scan);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        mAreaList = new ArrayList<>();
        mAreaPointList = new ArrayList<>();

        // Keeps only the id before the first dot: "12.Gate A" gives "12", and a value with no dot
        // is kept whole.
        area = mIntent.getStringExtra("area").split("\\.")[0];
        point = mIntent.getStringExtra("point").split("\\.")[0];
        // These setText calls run before the TextWatchers are attached, so they do not overwrite
        // the id-only area and point values.
        mPark.setText(mIntent.getStringExtra("area"));
        mAear.setText(mIntent.getStringExtra("point"));
        toolbar.setNavigationIcon(R.mipmap.back_left);
        mTitle.setText("扫码查询");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Log.e("xxx","xxxx"+Build.MODEL+"mode  "+Build.VERSION.RELEASE+"mode1  "+ Build.BRAND+"厂商"+ Build.MANUFACTURER );
        // Only this exact model string enables the hardware engine and the F4 receiver; other
        // devices scan only through the camera button.
        if(Build.MODEL.equals("HT380K_OS_C0A_V1.0.01")){
            Log.e("xxx","xxxx");
            openF4v();
        }
        // Any change to mPark puts the point prompt back into mAear. That change fires mAear's
        // watcher, so point also becomes the prompt text, and a point chosen for the old area must
        // be picked again.
        mPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                mAear.setText("请选择点位");
                area = s.toString();
            }
        });


        mAear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                point = s.toString();
            }
        });

    }



    /**
     * Opens the engine with dataReceived as the read callback, broadcasts "ReleaseCom", and
     * registers f4Receiver. onDestroy unregisters that receiver under the same model check, so
     * registration and unregistration stay paired.
     */
    public void openF4v(){
        beepManager = new BeepManager(this,true,false);

        barcodeManager = BarcodeManager.getInstance();
        barcodeManager.Barcode_Open(this, dataReceived);
        sendBroadcast(new Intent("ReleaseCom"));//释放串口

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jb.action.F4key");
        registerReceiver(f4Receiver , filter);
    }

    @Override
    protected void onResume() {
        // If the engine object already exists, it is reopened with the same callback to undo the
        // close in onPause. If it does not exist, the instance is only fetched and not opened.
        if(Build.MODEL.equals("HT380K_OS_C0A_V1.0.01")){
            sendBroadcast(new Intent("ReleaseCom"));
            if (barcodeManager==null){
                barcodeManager = BarcodeManager.getInstance();
            }else {
                barcodeManager.Barcode_Open(this, dataReceived);
            }
        }

        super.onResume();
        Log.e("Scan", "onResume()");
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: it broadcasts "ReLoadCom" and closes and stops the engine while the
        // screen is not in front.
        if(Build.MODEL.equals("HT380K_OS_C0A_V1.0.01")){
            sendBroadcast(new Intent("ReLoadCom"));
            if (barcodeManager!=null){
                barcodeManager.Barcode_Close();
                barcodeManager.Barcode_Stop();
            }
        }

        super.onPause();
        Log.e("Scan", "onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Scan", "onstop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same model check as openF4v, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if(Build.MODEL.equals("HT380K_OS_C0A_V1.0.01")){
            unregisterReceiver(f4Receiver);
        }

    }
    /**
     * On an F4 "down" event, any running read is stopped and a new one is started, but only if
     * more than 200 ms have passed since the last accepted press. Presses at 1000, 1150 and 1250
     * ms: the first passes because lastTime starts at 0, the second is dropped (150 ms), and the
     * third passes (250 ms). A dropped press does not move lastTime. An "up" event is only logged.
     */
    BroadcastReceiver f4Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("F4key")){
                if(intent.getStringExtra("F4key").equals("down")){
                    if(barcodeManager!=null){
                        nowTime = System.currentTimeMillis() ;
                        if((nowTime-lastTime)>200){
                            barcodeManager.Barcode_Stop();
                            lastTime = nowTime ;
                            if(barcodeManager!=null){
                                barcodeManager.Barcode_Start();
                            }
                        }
                    }
                }else if(intent.getStringExtra("F4key").equals("up")){
                    Log.e("trig","key up");
                }
            }
        }
    };

    //数据回调
    BarcodeManager.Callback dataReceived = new BarcodeManager.Callback() {
        @Override
        public void Barcode_Read(byte[] codeBuffer, String codeId, int errorCode) {
            if (codeBuffer != null) {
                ScanActivity.this.codeBuffer = codeBuffer;
                // Tools.returnType names the charset used to decode the bytes, and "default" means
                // the platform charset. If the named charset is unsupported, qrcode stays "" and
                // no screen opens, but the beep still plays.
                String type = Tools.returnType(ScanActivity.this.codeBuffer);
                if (type.equals("default")) {
                    qrcode = new String(ScanActivity.this.codeBuffer);
                } else {
                    try {
                        qrcode = new String(ScanActivity.this.codeBuffer, type);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                    beepManager.play();
                    // Sends the same three extras as the camera path in onActivityResult, taking
                    // area and point from the displayed text rather than from the id fields.
                    if (!qrcode.equals("")) {
                        if (qrcode != null) {
                            Log.e("qrcode", "qrcode   == " + qrcode);

                            if (qrcode != null) {
                                Intent intentOrder = new Intent();

                                intentOrder.putExtra("area", mPark.getText().toString());
                                intentOrder.putExtra("point", mAear.getText().toString());
                                intentOrder.putExtra("oderId", qrcode);
                                intentOrder.setClass(ScanActivity.this, RentOrderInfoActivity.class);
                                startActivity(intentOrder);
                                qrcode = "";
                            }
                        }
                    }
                // Stops the engine after every non-null read, so each further read needs another
                // F4 press.
                barcodeManager.Barcode_Stop();
            }
        }
    };

    /**
     * CAMERA_REQ_CODE matches the permission reply in onRequestPermissionsResult, and REQUEST_CODE
     * (17) matches the CaptureActivity result in onActivityResult.
     */
    public final static int CAMERA_REQ_CODE = 111;
    public final static int REQUEST_CODE = 0X00000011;

    /**
     * 动态申请权限
     */
    private void requestPermission() {
        // Asks for the permission only when it is not granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The reply arrives in onRequestPermissionsResult with CAMERA_REQ_CODE.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQ_CODE);

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQ_CODE:

                // If permission is granted, the camera opens at once, so the user does not have to
                // tap scan again. A denial does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(ScanActivity.this, CaptureActivity.class), REQUEST_CODE);
                } else {

                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 接收扫码数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on results from the CaptureActivity started with REQUEST_CODE that carry
        // CaptureActivity.RESULT_CODE; a null "qr_scan_result" opens nothing.
        if (requestCode == REQUEST_CODE && resultCode == CaptureActivity.RESULT_CODE) {

            String mcode = intent.getStringExtra("qr_scan_result");

            Log.e("mcode", "mcode  " + mcode);
            if (mcode != null) {
                Intent intentOrder = new Intent();

                intentOrder.putExtra("area", mPark.getText().toString());
                intentOrder.putExtra("point", mAear.getText().toString());
                intentOrder.putExtra("oderId", mcode);
                intentOrder.setClass(ScanActivity.this, RentOrderInfoActivity.class);
                startActivity(intentOrder);
            }

        }

    }


    /**
     * 获取区域
     */
    public void getRentArea() {

        try {

            // The list is cleared as soon as the request is sent, so it stays empty until the
            // reply arrives.
            if (mAreaList != null) {
                mAreaList.clear();
            }
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=arealist";
            // Common.addpost returns the request body as a JSON string, which is parsed back into
            // a JSONObject. A JSONException here is printed and no request is queued.
            String mJson = Common.addpost(null, null, null,
                    null, null, null, null, null, CONFIG.getString("token"), "RentAreaList ", "mobile", "1.0.0",
                    null, null, null, null, null, null);
            JSONObject mAreaObject = new JSONObject(mJson);

            JsonObjectRequest areaRequest = new JsonObjectRequest(Request.Method.POST, url, mAreaObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObj01) {
                            Log.e("jsonObj01", "mObj2  == " + jsonObj01.toString());
                            if (jsonObj01 != null) {

                                GetPostBean mpostBean = new Gson().fromJson(String.valueOf(jsonObj01), GetPostBean.class);
                                // Only "200" fills the list and shows the popup. Every other code,
                                // whether listed here or not, goes to setWarning; the listed cases
                                // behave exactly like default.
                                switch (mpostBean.getCode()) {
                                    case "200":
                                        for (int i = 0; i < mpostBean.getBody().getAreaList().size(); i++) {
                                            Area mArea = new Area();
                                            mArea.setId(mpostBean.getBody().getAreaList().get(i).getId());
                                            mArea.setName(mpostBean.getBody().getAreaList().get(i).getName());
                                            mAreaList.add(mArea);
                                        }
                                        // Passes the same list object that was just filled, so the
                                        // popup reflects this reply only.
                                        getAreaList(mAreaList);
                                        break;
                                    case "100":

                                        setWarning(mpostBean);
                                        break;
                                    case "101":
                                        setWarning(mpostBean);
                                        break;
                                    case "102":

                                        setWarning(mpostBean);
                                        break;
                                    case "300":

                                        setWarning(mpostBean);
                                        break;
                                    case "301":

                                        setWarning(mpostBean);
                                        break;
                                    case "302":

                                        setWarning(mpostBean);
                                        break;
                                    case "303":

                                        setWarning(mpostBean);
                                        break;

                                    default:
                                        setWarning(mpostBean);
                                        break;

                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // A network or HTTP failure shows one generic warning that only dismisses
                    // itself.
                    new SweetAlertDialog(ScanActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // Queued on the application-wide Volley queue; the listeners above run later, when the
            // reply arrives.
            MApplication.getInstance().addToRequestQueue(areaRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取点位信息
     */
    public void getPointArea(String areaId) {

        // Same flow as getRentArea but for points. areaId is passed as the third addpost argument,
        // and the "200" branch reads getPointList.
        if (mAreaPointList != null) {
            mAreaPointList.clear();
        }
        try {
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=pointlist";
            String mJson = Common.addpost(null, null, areaId,
                    null, null, null, null, null, CONFIG.getString("token"), "RentPointList ", "mobile", "1.0.0",
                    null, null, null, null, null, null);
            JSONObject mAreaObject = new JSONObject(mJson);

            JsonObjectRequest areaRequest = new JsonObjectRequest(Request.Method.POST, url, mAreaObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObj01) {
                            Log.e("jsonObj01", "mObj2  == " + jsonObj01.toString());
                            if (jsonObj01 != null) {

                                GetPostBean mpostBean = new Gson().fromJson(String.valueOf(jsonObj01), GetPostBean.class);
                                // As in getRentArea, only "200" fills the list; all other codes
                                // open setWarning.
                                switch (mpostBean.getCode()) {
                                    case "200":
                                        for (int i = 0; i < mpostBean.getBody().getPointList().size(); i++) {
                                            Area mArea = new Area();
                                            mArea.setId(mpostBean.getBody().getPointList().get(i).getId());
                                            mArea.setName(mpostBean.getBody().getPointList().get(i).getName());
                                            mAreaPointList.add(mArea);
                                        }
                                        getAreaPointList(mAreaPointList);
                                        break;
                                    case "100":

                                        setWarning(mpostBean);
                                        break;
                                    case "101":
                                        setWarning(mpostBean);
                                        break;
                                    case "102":

                                        setWarning(mpostBean);
                                        break;
                                    case "300":

                                        setWarning(mpostBean);
                                        break;
                                    case "301":

                                        setWarning(mpostBean);
                                        break;
                                    case "302":

                                        setWarning(mpostBean);
                                        break;
                                    case "303":

                                        setWarning(mpostBean);
                                        break;

                                    default:
                                        setWarning(mpostBean);
                                        break;

                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    new SweetAlertDialog(ScanActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(areaRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 显示区域
     */
    public void getAreaList(List<Area> mAreaLit) {
        // Turns each Area into "id.name", the same form initData splits on the dot. For example,
        // id 5 and name "East" give "5.East".
        List<String> mpckList = new ArrayList<>();
        for (int i = 0; i < mAreaLit.size(); i++) {
            mpckList.add(mAreaLit.get(i).getId() + "." + mAreaLit.get(i).getName());
        }
        // The popup is anchored to mPark with the application context, and a new popup is made for
        // every reply.
        mAreaSpinner = new SpinnerUtils(getApplicationContext(), mPark, (ArrayList<String>) mpckList);
        mAreaSpinner.showPopupWindow();
    }

    /**
     * 显示点位
     */
    public void getAreaPointList(List<Area> mAreaLit) {
        List<String> mpckList = new ArrayList<>();
        for (int i = 0; i < mAreaLit.size(); i++) {
            mpckList.add(mAreaLit.get(i).getId() + "." + mAreaLit.get(i).getName());
        }
        // Anchored to mAear, so a selection there fires the point TextWatcher.
        mAreaPointSpinner = new SpinnerUtils(getApplicationContext(), mAear, (ArrayList<String>) mpckList);
        mAreaPointSpinner.showPopupWindow();
    }


    @OnClick({R.id.mPark, R.id.mAear, R.id.mScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPark:

                getRentArea();
                break;
            case R.id.mAear:
                // Sends the current area field, which is the id prefix at first and the full
                // displayed text after any change to mPark.
                getPointArea(area);
                break;
            case R.id.mScan:
                // Scanning is refused only while a view shows its exact prompt text; any other
                // text passes the check.
                if (mAear.getText().toString().equals("请选择点位") || mPark.getText().toString().equals("请选择区域")) {
                    Toast.makeText(this, "请选择正确的参数", Toast.LENGTH_SHORT).show();
                } else {


                    // CaptureActivity is started only once the camera permission is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(ScanActivity.this, CaptureActivity.class);

                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        requestPermission();
                    }
                }
                break;
        }
    }

    /**
     * 警告框
     */
    public void setWarning(final GetPostBean mpostBean) {
        // The title joins the server description and its code. For "302" and "303", confirming
        // opens LoginActivity and finishes this screen. Other codes only dismiss the dialog.
        new SweetAlertDialog(ScanActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n" + "异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (mpostBean.getCode().equals("302")) {
                            Intent mIntent = new Intent(ScanActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent mIntent = new Intent(ScanActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            finish();
                        }

                        sDialog.dismiss();

                    }
                })
                .show();
    }
}
