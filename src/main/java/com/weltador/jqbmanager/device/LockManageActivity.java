/*
 * Runs a maintenance screen for one Bluetooth lock: it fetches the lock's record from the server
 * by a scanned code or a typed device ID, BLE-scans for the matching MAC, connects through the
 * app-wide BluetoothLeService, and then exchanges 16-byte command frames with the lock. The order
 * is fixed: onCreate binds the service and registers the broadcast receiver; a successful server
 * lookup stores deviceEnity and calls refreshDevice; the permission grant starts the scan;
 * onLeScan loads the password and key and connects. After the connect and service-discovery
 * broadcasts, the handler writes gettoken. Each notification then goes through parseData, which
 * decrypts it, fills token and updates the views. The button frames read the shared token,
 * SampleGattAttributes.password and connectflag, so they only work after that sequence.
 */
package com.weltador.jqbmanager.device;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.Server.BluetoothLeService;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DevicerentBtInfoBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.HexUtils;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.MPermissionsActivity;
import com.weltador.jqbmanager.utils.PhotoUtils;
import com.weltador.jqbmanager.utils.SampleGattAttributes;
import com.weltador.jqbmanager.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LockManageActivity extends MPermissionsActivity implements View.OnClickListener {
    TextView mTitle;
    Toolbar toolbar;
    BluetoothDevice bluetoothDevice;
    /**
     * Filled from bytes 3 to 6 of a decrypted reply with prefix 0602, and copied into bytes 9 to
     * 12 of the open frame and bytes 4 to 7 of every other command frame; it keeps its initial
     * zeros until such a reply arrives.
     */
    byte[] token = new byte[4];
    /**
     * Fixed 16-byte frame written by handler message 0, which is sent 2000 ms after the
     * services-discovered broadcast; its reply is the one parseData handles under prefix 0602.
     */
    byte[] gettoken = {0x06,0x01,0x01,0x01,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
    /**
     * Holds the last frame built by onClick or handler message 2; onClick sets it back to null
     * before each button is handled.
     */
    byte[] sendDataBytes =null;
    /**
     * Set from byte 7 of the 0602 reply; DEV_TYPE below comes from byte 10 of the same reply.
     */
    private byte CHIP_TYPE;
    private byte DEV_TYPE;
    private ProgressDialog progressDialog;
    /**
     * When true, a successful 0508 reply schedules handler message 2 one second later, which
     * writes the same frame as the open button.
     */
    private boolean isAuto = false;
    /**
     * Raised on each 0502 reply that is not the 05020101 failure form, and reset to zero on the
     * disconnect broadcast.
     */
    private int count = 0;
    private String itemId;
    private String zoneid;
    private CustomProgress mDialog;
    /**
     * Last server response from get_scan_code; onLeScan reads the MAC, password and key from it,
     * and RefreshView and uploadOpenLog read the device ID.
     */
    private DevicerentBtInfoBean deviceEnity;
    /**
     * Guards startScanDevice against a second scan while the 5-second scan window is open; it is
     * cleared on each early return and when the timer fires.
     */
    private boolean isRefreshing = false;
    private TextView deviceMac;
    private TextView deviceBattery;
    private TextView deviceCz;
    private TextView deviceStatus;
    private TextView tv_lockStatus;//锁状态
    private TextView tv_GSMstatus;
    private TextView m_GSMVersion;
    private TextView tv_poweringStatus;//充电状态
    /**
     * True from the GATT-connected broadcast until the disconnected broadcast or a new scan; every
     * BLE command button checks it before writing.
     */
    private boolean connectflag = false;
    private TextView tv_devid;
    private TextView tv_iccid;
    /**
     * 启动二维码扫描的请求码
     */
    private final static int CODE_CAMERA_REQUEST_SCAN = 0x10;
    /**
     * Request code used only when asking for the camera and storage permissions; the scan itself
     * is started with CODE_CAMERA_REQUEST_SCAN, and only that code is checked in onActivityResult.
     */
    private final static int CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE = 0x11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_manage);
        // Registered before the service is bound so that no connection or data broadcast is
        // missed; onDestroy unregisters it with the same reference.
        registerReceiver(broadcastReceiver, SampleGattAttributes.makeGattUpdateIntentFilter());
        deviceMac = (TextView) this.findViewById(R.id.tv_deviceMac);
        deviceBattery = (TextView) this.findViewById(R.id.tv_battery);
        deviceCz = (TextView) this.findViewById(R.id.tv_cz);
        deviceStatus = (TextView) this.findViewById(R.id.tv_status);
        tv_lockStatus = (TextView) this.findViewById(R.id.tv_lockStatus);
        tv_GSMstatus = (TextView) this.findViewById(R.id.tv_GSMstatus);
        m_GSMVersion = (TextView) this.findViewById(R.id.m_GSMVersion);
        tv_poweringStatus = (TextView) this.findViewById(R.id.tv_poweringStatus);
        mTitle = (TextView) this.findViewById(R.id.mTitle);
        tv_devid = (TextView) this.findViewById(R.id.tv_devid);
        tv_iccid = (TextView) this.findViewById(R.id.tv_iccid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.findViewById(R.id.bt_open).setOnClickListener(this);
        this.findViewById(R.id.bt_close).setOnClickListener(this);
        this.findViewById(R.id.bt_status).setOnClickListener(this);
        this.findViewById(R.id.scan_btn).setOnClickListener(this);
        this.findViewById(R.id.disconnect_btn).setOnClickListener(this);
        this.findViewById(R.id.iccid_btn).setOnClickListener(this);
        this.findViewById(R.id.gsm_btn).setOnClickListener(this);
        this.findViewById(R.id.input_btn).setOnClickListener(this);

        mTitle.setText("蓝牙维护");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LockManageActivity.this.finish();
            }
        });
        // itemid goes into every server request body; zoneid is stored but no method here reads
        // it.
        itemId = getIntent().getStringExtra("itemid");
        zoneid = getIntent().getStringExtra("zoneid");
        // Binding is asynchronous, so the service is only usable after onServiceConnected has
        // stored it in MApplication.
        initBLE();
    }

    private void initBLE() {
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the result only says the bind
        // was accepted, not that the service is connected.
        if (this.bindService(gattServiceIntent, connection, Context.BIND_AUTO_CREATE)) {
            Log.w(SearchBluActivity.class.getSimpleName(), "蓝牙初始化成功");
        }
    }

    /**
     * Shows the MAC of the device chosen during the scan and the device ID from the last server
     * record; each view is left untouched when its source is null.
     */
    private void RefreshView(){
        if(bluetoothDevice!=null){
            deviceMac.setText(""+bluetoothDevice.getAddress());
        }
        if(deviceEnity!=null){
            tv_devid.setText(""+deviceEnity.getBody().getDeviceId());
        }
    }

    //刷新设备
    private void refreshDevice() {
        // Request code 101 is the only code permissionSuccess turns into a scan; coarse location
        // is what Android requires for BLE scan results from API 23 on.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermission(perms, 101);
    }

    /**
     * Called back by the MPermissionsActivity base class after a permission request; 101 starts
     * the scan and any other code only shows a toast asking the user to check Bluetooth.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 101) {
            startScanDevice();
        } else {
            ToastUtils.showShort(LockManageActivity.this, "请检查蓝牙是否打开！");
        }
    }

    //服务连接
    private ServiceConnection connection = new ServiceConnection() {
        // Stores the bound service in MApplication only when initBluetooth succeeds, so every
        // later getBluetoothLeService call depends on this step.
        public void onServiceConnected(ComponentName name, IBinder service) {
            BluetoothLeService mService = ((BluetoothLeService.LocalBinder) service).getService();
            if (mService.initBluetooth()) {
                MApplication.getInstance().setBluetoothLeService(mService);
                BluetoothAdapter mBluetoothAdapter = mService.getmBluetoothAdapter();
                // Asks the user to turn Bluetooth on with request code 1; onActivityResult takes
                // no action for that code.
                if (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            MApplication.getInstance().setBluetoothLeService(null);
        }

    };

    /**
     * Matches scan results against the MAC in deviceEnity and, for the first match while
     * connectflag is false, loads the password and key into SampleGattAttributes and starts the
     * GATT connection.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    // Android reports addresses as colon-separated upper-case hex, so
                    // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; the server's bikeMac must use
                    // that same form and case because equals is case-sensitive.
                    String name = device.getAddress().replace(":", "");
                    if (name.equals(deviceEnity.getBody().getBikeMac())) {
                        if(!connectflag){
                            bluetoothDevice = device;
                            String btPwd = deviceEnity.getBody().getBtPwd();
                            // btPwd is a comma-separated list of decimal numbers, one per byte;
                            // "1,2,200" gives {1, 2, -56}, because byteValue keeps only the low 8
                            // bits, and a non-numeric part throws NumberFormatException.
                            String[] pwdParts = btPwd.split(",");
                            byte[] pwdBytes = new byte[pwdParts.length];

                            for (int i = 0; i < pwdParts.length; ++i) {
                                pwdBytes[i] = Integer.valueOf(pwdParts[i]).byteValue();
                            }

                            // The frames built in onClick, in the handler and for CB0503 read
                            // password[0] to password[5], so btPwd must hold at least six numbers.
                            SampleGattAttributes.password = pwdBytes;
                            String key = deviceEnity.getBody().getKey();
                            String[] keyParts = key.split(",");
                            byte[] keyBytes = new byte[keyParts.length];

                            for (int i = 0; i < keyParts.length; ++i) {
                                keyBytes[i] = Integer.valueOf(keyParts[i]).byteValue();
                            }

                            // Parsed the same way as the password and later passed to
                            // BluetoothLeService.Decrypt in parseData for every incoming
                            // notification.
                            SampleGattAttributes.key = keyBytes;
                            if (!TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                                MApplication.getInstance().getBluetoothLeService().connect(device.getAddress());
                            }
                        }

                    }
                    Log.e(LockManageActivity.class.getSimpleName(), String.valueOf(device.getName()));
                }
            };

    /**
     * Starts a 5-second BLE scan limited to one service UUID, with a progress dialog, and relies
     * on onLeScan to pick and connect the matching lock.
     */
    private void startScanDevice() {
        // Reset before the isRefreshing check, so even a call that is ignored clears the current
        // connection state and the chosen device.
        connectflag = false;
        bluetoothDevice = null;
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;

        BluetoothLeService service = MApplication.getInstance().getBluetoothLeService();
        if (service == null) {
            isRefreshing = false;
            return;
        }
        // Drops any existing GATT link first, so the scan always starts from a disconnected lock
        // and the later connected broadcast belongs to the new device.
        service.disconnect();
        final BluetoothAdapter bluetoothAdapter = service.getmBluetoothAdapter();
        if (bluetoothAdapter == null) {
            isRefreshing = false;
            return;
        }
        progressDialog = ProgressDialog.show(this,null,"设备搜索中");
        UUID[] uuids = new UUID[1];
        uuids[0] = SampleGattAttributes.bltServerUUID;
        // The UUID filter limits callbacks to advertisers of bltServerUUID, so onLeScan only
        // compares MACs of such devices.
        bluetoothAdapter.startLeScan(uuids, leScanCallback);
        // The handler is created on the main thread, so after 5000 ms this runs there: it closes
        // the dialog, shows "no device found" if onLeScan chose nothing, and stops the scan.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefreshing = false;
                progressDialog.dismiss();
                if (bluetoothDevice == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(LockManageActivity.this, "未扫描到设备！");
                        }
                    });
                }
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        }, 5000);
    }

    /**
     * Turns each byte of the string's default-charset encoding into two upper-case hex digits; "A"
     * is byte 0x41, the high nibble 4 gives '4' and the low nibble 1 gives '1', so the result is
     * "41".
     */
    public static String str2HexStr(String str)
    {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++)
        {
            // Masking with 0xF0 before the shift keeps negative bytes in range: byte 0xC3 (-61)
            // masks to 0xC0 and shifts to 12, which gives 'C'.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * Tears down in this order: disconnect the GATT link, unregister the receiver, then close the
     * service held in MApplication.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothLeService service = MApplication.getInstance().getBluetoothLeService();
        if (service != null) {
            service.disconnect();
        }
        // Setting the field to null after unregistering means a repeated call does not unregister
        // the same receiver twice, which would throw IllegalArgumentException.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (service != null) {
            service.close();
        }
    }

    // 广播接收器，负责接收BluetoothLeService类发送的数据
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Dispatches on the action names sent by BluetoothLeService and drives the connection
        // state, the token request and the parsing of incoming data.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.nokelock..ACTION_GATT_CONNECTED":
                    // Both the scan dialog and the state text depend on this broadcast;
                    // RefreshView then fills in the MAC and device ID.
                    connectflag = true;
                    deviceStatus.setText("已连接");
                    progressDialog.dismiss();
                    RefreshView();
                    break;
                case "com.nokelock..ACTION_GATT_DISCONNECTED":
                    // Clears every status view, resets the unlock count and leaves only the last
                    // server device ID visible through RefreshView.
                    progressDialog.dismiss();
                    if(null!=deviceMac){
                        connectflag = false;
                        deviceMac.setText("");
                        deviceBattery.setText("");
                        deviceCz.setText("");
                        tv_lockStatus.setText("");
                        tv_GSMstatus.setText("");
                        m_GSMVersion.setText("");
                        tv_poweringStatus.setText("");
                        tv_devid.setText("");
                        tv_iccid.setText("");
                        deviceStatus.setText("已断开");

                        count = 0;
                        RefreshView();
                    }
                    break;
                case "com.nokelock..ACTION_GATT_SERVICES_DISCOVERED":
                    // The 2000 ms delay runs between service discovery and the first write;
                    // message 0 then writes gettoken.
                    handler.sendEmptyMessageDelayed(0,2000);
                    break;
                case "com.nokelock..ACTION_BLE_REAL_DATA":
                    // The service delivers each notification as a hex string in the extra "data".
                    String data = intent.getStringExtra("data");
                    parseData(data);
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    Log.e(LockManageActivity.class.getSimpleName(), "state_changed");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 0 writes the gettoken frame, message 1 is sent after a 0602 reply and does nothing,
     * and message 2 writes the same frame as the open button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MApplication.getInstance().getBluetoothLeService().writeCharacteristic(gettoken);
                    break;
                case 1:
                    break;
                case 2:
                    // Layout: three header bytes, password bytes 0 to 5, token bytes 0 to 3 and
                    // three zero bytes, 16 in total.
                    sendDataBytes = new byte[]{0x05,0x01,0x06,
                            SampleGattAttributes.password[0], SampleGattAttributes.password[1], SampleGattAttributes.password[2], SampleGattAttributes.password[3],SampleGattAttributes.password[4],
                            SampleGattAttributes.password[5], token[0], token[1], token[2], token[3], 0x00, 0x00, 0x00};
                    MApplication.getInstance().getBluetoothLeService().writeCharacteristic(sendDataBytes);
                    break;
            }
        }
    };

    /**
     * Decrypts the first 16 bytes of a notification with SampleGattAttributes.key, turns them back
     * into hex and branches on the leading hex digits to update the views, send follow-up frames
     * or upload an open log.
     */
    private void parseData(String s) {
        byte[] value1 = HexUtils.hexStringToBytes(s);
        // A frame shorter than 16 bytes is dropped silently; any bytes after the first 16 are
        // ignored.
        if (value1 == null || value1.length < 16) {
            return;
        }
        byte[] enCodedata = new byte[16];
        System.arraycopy(value1, 0, enCodedata, 0, 16);


        // The key must already have been set by onLeScan, because this activity sets it only
        // there, before the connection.
        byte[] decode = BluetoothLeService.Decrypt(enCodedata, SampleGattAttributes.key);
        String value = HexUtils.bytesToHexString(decode);
        // Upper-casing lets the prefix tests such as "050D" and "050F" match whatever letter case
        // bytesToHexString uses.
        value = value.toUpperCase();
        Log.e(LockManageActivity.class.getSimpleName(), "value:" + value);
        if (value.startsWith("0602")) {
            // The token and type bytes are only taken when the decrypted block is exactly 16 bytes
            // and starts 06 02, but message 1 is sent in either case.
            if (decode != null&&decode.length == 16 && decode[0] == 0x06 && decode[1] == 0x02) {
                token[0] = decode[3];
                token[1] = decode[4];
                token[2] = decode[5];
                token[3] = decode[6];
                CHIP_TYPE = decode[7];
                DEV_TYPE = decode[10];
            }
            handler.sendEmptyMessage(1);
        }
        //开锁状态
        else if (value.startsWith("0502")) {
            // Reply bytes 2 and 3 both equal to 01 mean failure: "05020101..." shows failure and
            // uploads "0", and any other 0502 reply, such as "05020100...", counts as success and
            // uploads "1".
            if (value.startsWith("05020101")) {
                deviceCz.setText("开锁失败");
                uploadOpenLog("0");
            } else {
                count = count +1;
                uploadOpenLog("1");
                deviceCz.setText("开锁成功");
            }
        }
        //关锁重启指令响应结果
        else if (value.startsWith("050D")) {
            if (value.startsWith("050D0101")) {
                deviceCz.setText("重启失败");
            } else
                deviceCz.setText("重启成功");
        }
        //关锁状态
        else if (value.startsWith("0508")) {
            if (value.startsWith("05080101")) {
                deviceCz.setText("上锁失败");
            } else {
                deviceCz.setText("上锁成功");
                // With isAuto set, a successful 0508 reply triggers message 2 after 1000 ms, which
                // writes the 05 01 06 frame again.
                if(isAuto){
                    handler.sendEmptyMessageDelayed(2,1000);
                }
            }
        }
        //修改密码响应状态
        else if (value.startsWith("0505")) {
            if (value.startsWith("05050101")) {
                deviceCz.setText("修改密码失败");
            } else
                deviceCz.setText("修改密码成功");
        }
        //报告状态0522
        else if (value.startsWith("0522")) {
            // Hex characters 6 to 7 are reply byte 3, a bit field: bit 0 set shows closed and
            // clear shows open; for "09" (1001 in binary) both bit 0 and bit 3 are set.
            String Slock = value.substring(6, 8);
            Integer IlockSta = Integer.parseInt(Slock,16);
            boolean isBit1;
            isBit1 = (IlockSta & 0x1) == 1;
            if (isBit1) {
                tv_lockStatus.setText("锁已关闭");
            } else {
                tv_lockStatus.setText("锁已开启");
            }
            // Bit 3 of the same byte selects charging or not charging, so "08" shows open and
            // charging.
            isBit1 = ((IlockSta & 0x08) >> 3) == 1;
            if (isBit1) {
                tv_poweringStatus.setText("充电中");
            } else {
                tv_poweringStatus.setText("未充电");
            }
            // Byte 4 is shown as a plain decimal number, so "5A" shows 90.
            String powerStatus = value.substring(8, 10);
            Integer IpowerStatus = Integer.parseInt(powerStatus,16);
            deviceBattery.setText("" + IpowerStatus);

            // Byte 5 maps codes 00 to 07, FE and FF to GSM state texts; any other code leaves the
            // previous text on screen.
            String strGsmStatus = value.substring(10, 12);
            if(strGsmStatus.equals("00")){
                tv_GSMstatus.setText("关电状态");
            }else if(strGsmStatus.equals("01")){
                tv_GSMstatus.setText("查询SIM卡");
            }else if(strGsmStatus.equals("02")){
                tv_GSMstatus.setText("注册网络");
            }else if(strGsmStatus.equals("03")){
                tv_GSMstatus.setText("初始化短信功能");
            }else if(strGsmStatus.equals("04")){
                tv_GSMstatus.setText("查询GPRS网络");
            }else if(strGsmStatus.equals("05")){
                tv_GSMstatus.setText("连接PPP");
            }else if(strGsmStatus.equals("06")){
                tv_GSMstatus.setText("连接TCP");
            }else if(strGsmStatus.equals("07")){
                tv_GSMstatus.setText("与平台通讯成功");
            }else if(strGsmStatus.equals("FE")){
                tv_GSMstatus.setText("已上电");
            }else if(strGsmStatus.equals("FF")){
                tv_GSMstatus.setText("故障");
            }

        }
        else if(value.startsWith("0524")){
            // Byte 2 is a length counted in hex characters, not bytes, because it is added to a
            // character index; 0x08 takes the 8 characters from index 6, which is four bytes.
            String strLength = value.substring(4, 6);
            Integer intLength = Integer.parseInt(strLength, 16);
            // Capping at value.length() keeps the substring inside the 32 characters of the
            // decrypted block when the length byte is too large.
            String strGsmVersion = value.substring(6, Math.min(intLength + 6, value.length()));
            m_GSMVersion.setText(strGsmVersion);
            progressDialog.dismiss();
        }
        else if(value.startsWith("0528")){
            String Slockiccid = value.substring(4, 6);
            Integer IlockSta = Integer.parseInt(Slockiccid,16);
            // The ICCID shown is always the 20 hex characters from index 6, bytes 3 to 12,
            // whatever the length byte parsed just above says.
            tv_iccid.setText(value.substring(6, 26));
        }
        //开关锁状态
        else if (value.startsWith("050F")) {
            if(value.startsWith("050F0101")){
                tv_lockStatus.setText("锁已关闭");
            }else {
                tv_lockStatus.setText("锁已开启");
            }

        }
        //重启状态
        else if (value.startsWith("052101")) {
            // Byte 3 equal to 00 after the 05 21 01 prefix shows success; any other value shows
            // failure.
            if(value.startsWith("05210100")){
                deviceCz.setText("重启成功");
            }else {
                deviceCz.setText("重启失败");
            }
        }else if (value.startsWith("CB0503")) {
            // Answers a CB0503 notification right away with a frame laid out like the open frame
            // but with 0x04 as the second byte, so it needs the same six-byte password and the
            // current token.
            MApplication.getInstance().getBluetoothLeService().writeCharacteristic(new byte[]{0x05,0x04,0x06,
                    SampleGattAttributes.password[0], SampleGattAttributes.password[1], SampleGattAttributes.password[2], SampleGattAttributes.password[3],SampleGattAttributes.password[4],
                    SampleGattAttributes.password[5], token[0], token[1], token[2], token[3], 0x00, 0x00, 0x00});
        }

    }

    /**
     * Every BLE command button first checks connectflag and shows "please connect first" if it is
     * false; the other buttons start a QR scan or the manual device-ID dialog.
     */
    @Override
    public void onClick(View view) {
        // Cleared so a frame from an earlier click cannot be mistaken for this one.
        sendDataBytes = null;
        switch (view.getId()) {
            case R.id.bt_open:
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                // Same 16-byte layout as handler message 2; the reply is handled by the 0502
                // branch of parseData.
                sendDataBytes = new byte[]{0x05,0x01,0x06,
                        SampleGattAttributes.password[0], SampleGattAttributes.password[1], SampleGattAttributes.password[2], SampleGattAttributes.password[3],SampleGattAttributes.password[4],
                        SampleGattAttributes.password[5], token[0], token[1], token[2], token[3], 0x00, 0x00, 0x00};
                MApplication.getInstance().getBluetoothLeService().writeCharacteristic(sendDataBytes);
                break;
            case R.id.bt_close:
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                // Query-style frames share one layout: 05, a command byte, 01, one argument byte,
                // the four token bytes and eight zero bytes; this one's reply is parsed under
                // prefix 052101.
                sendDataBytes = new byte[]{0x05, 0x21, 0x01,
                        0x02, token[0], token[1], token[2], token[3], 0, 0, 0, 0, 0, 0, 0, 0};
                MApplication.getInstance().getBluetoothLeService().writeCharacteristic(sendDataBytes);
                break;
            case R.id.bt_status: {
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                byte[] statusBytes = new byte[]{0x05, 0x22, 0x01,
                        0x00, token[0], token[1], token[2], token[3], 0, 0, 0, 0, 0, 0, 0, 0};
                MApplication.getInstance().getBluetoothLeService().writeCharacteristic(statusBytes);
            }
                break;
            case R.id.scan_btn:
            {
                // Both permissions must be granted before the capture screen is opened; otherwise
                // they are requested and the scan does not start on this click.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    // Opening the capture screen pauses this activity, and onPause drops the BLE
                    // link, so a fresh scan follows the server lookup in onActivityResult.
                    PhotoUtils.takePicture(LockManageActivity.this, CODE_CAMERA_REQUEST_SCAN);

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        ToastUtils.showShort(this, "您已经拒绝过一次");
                    }
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,}
                            , CODE_CAMERA_REQUEST_SCAN_REQUEST_CODE);//自定义的code(请求码)
                }
            }
            break;
            case R.id.disconnect_btn:
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                // The resulting disconnected broadcast is what clears the views and connectflag.
                MApplication.getInstance().getBluetoothLeService().disconnect();
                break;

            case R.id.gsm_btn: {//查询GSM版本
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                byte[] gsmBytes = new byte[]{0x05, 0x24, 0x01,
                        0x00, token[0], token[1], token[2], token[3], 0, 0, 0, 0, 0, 0, 0, 0};
                MApplication.getInstance().getBluetoothLeService().writeCharacteristic(gsmBytes);
            }
                break;
            case R.id.iccid_btn: {//查询iccid
                if(!connectflag){
                    ToastUtils.showShort(this, "请先连上设备！");
                    return;
                }
                byte[] iccidBytes = new byte[]{0x05, 0x28, 0x01,
                        0x00, token[0], token[1], token[2], token[3], 0, 0, 0, 0, 0, 0, 0, 0};
                MApplication.getInstance().getBluetoothLeService().writeCharacteristic(iccidBytes);
            }
                break;
            case R.id.input_btn://手动连蓝牙锁
            {
                // Asks for a device ID by hand; it reaches the same server lookup as a QR scan but
                // with type 1, so the request body is built by get_deviceID_scan_code.
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(LockManageActivity.this);
                builder.setTitle("连接蓝牙锁")
                        .setPlaceholder("请输入设备ID！")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder.getEditText().getText();
                                // An empty field keeps the dialog open and shows a toast; only
                                // non-empty text starts the lookup and closes the dialog.
                                if (text != null && text.length() > 0) {
                                    // The callback runs only when the server answers with code
                                    // 200, and then starts the permission check and BLE scan.
                                    get_scan_code(LockManageActivity.this, text.toString(), itemId, 1, new CallBack() {
                                        @Override
                                        public void run(Object obj, String value) {
                                            refreshDevice();
                                        }
                                    });
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showShort(LockManageActivity.this, "请先输入设备ID！");
                                }
                            }
                        })
                        .show();
            }
            break;
        }
    }

    /**
     * Handles only the QR capture result; other request codes, including the Bluetooth enable
     * request with code 1, are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", "resultCode  " + resultCode + "requestCode   " + requestCode);
        // 扫描二维码/条码回传
        if (requestCode == CODE_CAMERA_REQUEST_SCAN && resultCode == CaptureActivity.RESULT_CODE) {
            // The scanned text is cut at "/" and its last segment is used as the code, so
            // "x/y/12345" gives "12345", text without "/" is used whole, and a trailing "/" is
            // skipped because split drops trailing empty strings.
            String scan_value = data.getStringExtra("qr_scan_result");
            Log.e("resultCode", "resultCode xxxx4 " + scan_value);
            String[] split = scan_value.split("/");
            String _date = split[split.length - 1];
            Log.e("_date", "_date   >>>>   " + _date);
            get_scan_code(LockManageActivity.this, _date, itemId, 0, new CallBack() {
                @Override
                public void run(Object obj, String value) {
                    refreshDevice();
                }
            });
        }
    }


    /**
     * Posts a JSON body built by Common to the BtInfo endpoint with Volley, shows a loading dialog
     * during the request and, on a response, stores the parsed record in deviceEnity before
     * checking its code.
     */
    public void get_scan_code(Activity activity, String scan_vlaue, String itemid, int type, CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=BtInfo";
            String scan_value = "";
            // Type 0 builds the body from a scanned code and any other type from a typed device
            // ID; the resulting string must be valid JSON or the JSONException branch below is
            // taken.
            if (type == 0) {
                scan_value = Common.get_scan_code("DevicerentBtInfo", scan_vlaue, itemid);
            } else {
                scan_value = Common.get_deviceID_scan_code("DevicerentBtInfo", scan_vlaue, itemid);
            }
            Log.e("scan_value", "scan_value   " + scan_value);
            JSONObject object = new JSONObject(scan_value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("getMenuList", "getMenuList >>==" + response.optString("code"));
                    Gson gson = new Gson();
                    // The record is replaced even when the server's code is not 200, so onLeScan
                    // and uploadOpenLog then read that response's body.
                    deviceEnity = gson.fromJson(String.valueOf(response), DevicerentBtInfoBean.class);
                    // Only code 200 runs the callback; any other code shows a warning with the
                    // code and the server description and leaves the BLE state unchanged.
                    if (deviceEnity.getCode() == 200) {
                        callBack.run(deviceEnity, "wxqr");
                    } else {
                        MDialogShowUitl.showWarning(activity, String.valueOf(deviceEnity.getCode()), deviceEnity.getDescription());
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    // Network and HTTP errors close the dialog and are passed to
                    // Common.handlerErrorMessage for display.
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reports one unlock result to the BtOpenLog endpoint: "1" for success and "0" for failure,
     * together with itemId and the current device ID.
     */
    public void uploadOpenLog(String opensuccess) {
        try {
            // Without a server record there is no device ID to report, so nothing is sent.
            if(deviceEnity==null){
                return;
            }
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=BtOpenLog";
            String openlog_value = Common.get_upload_code("DevicerentBtOpenLog", opensuccess,"1",itemId,deviceEnity.getBody().getDeviceId());
            Log.e("scan_value", "scan_value   " + openlog_value);
            JSONObject object = new JSONObject(openlog_value);
            // The reply is only logged and errors are ignored, so a failed upload does not change
            // the screen.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("uploadOpenLog", "getMenuList >>==" + response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The GATT link is dropped whenever the activity leaves the foreground, including while the QR
     * capture screen is open; a new scan is needed to reconnect.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (MApplication.getInstance().getBluetoothLeService() != null) {
            MApplication.getInstance().getBluetoothLeService().disconnect();
        }
    }
}
