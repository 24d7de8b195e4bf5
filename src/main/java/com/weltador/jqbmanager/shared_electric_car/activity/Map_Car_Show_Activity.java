/*
 * Shows the positions of one item's vehicles on an AMap map, with the user's own location. Each
 * onStart checks location and storage permissions and requests any that are missing. Once all are
 * granted it runs a single high-accuracy location fix. A successful fix centres the map the first
 * time and binds TimerService, whose listener calls get_lat_lon_listinfo. That method posts the
 * item id to the server and, on code 200 with devices, stores the list in locationBeans and
 * messages MyHandler, which clears the old markers and draws one marker per device, converted from
 * GPS coordinates and given an icon by status.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.bean.LocationBean;
import com.weltador.jqbmanager.shared_electric_car.bean.LocationListBean;
import com.weltador.jqbmanager.shared_electric_car.service.OnTimerServiceListener;
import com.weltador.jqbmanager.shared_electric_car.service.TimerService;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述	      查看所有车辆位置信息
 */
public class Map_Car_Show_Activity extends Activity implements LocationSource, AMapLocationListener {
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
    @BindView(R.id.mMap)
    MapView mapView;
    @BindView(R.id.MTextView)
    TextView MTextView;
    /**
     * itemId comes from the "itemId" intent extra and is sent as the request parameter on every
     * vehicle refresh.
     */
    Intent mIntent;
    String itemId;
    String itemName;
    // 高德地图相关
    private AMap aMap;
    /**
     * Stays null until location() runs, and onLocationChanged ignores every callback while it is
     * null.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by the map through activate once the my-location layer is enabled and cleared by
     * deactivate; the first successful fix is forwarded to it.
     */
    private OnLocationChangedListener mListener = null;
    private AMapLocationClient mLocationClient;
    private MyLocationStyle myLocationStyle;
    /**
     * True until the first successful fix, so the camera move and address toast happen once and
     * later fixes leave the camera where the user put it.
     */
    private boolean isFirstLoc = true;
    /**
     * Message id that get_lat_lon_listinfo sends to MyHandler to trigger a marker redraw.
     */
    private static final int CODE_MAP = 5500;
    private TimerService timerService;
    /**
     * Every vehicle marker currently on the map, kept so that clearAllMarker can remove them all
     * before each redraw.
     */
    List<Marker> mAllMarker = new ArrayList<>();
    Marker marker;
    /**
     * Checked one by one in delayEntryPage; any that are not granted are requested together with
     * request code 1.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Latest device list: cleared at the start of each request, replaced by the response list on
     * success, and read by MyHandler when drawing.
     */
    List<LocationBean> locationBeans;
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Once bound, it takes the service from its binder and registers onTimerServiceListener; a
     * non-null timerService is what tells onDestroy to unbind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            timerService = ((TimerService.TimerBinder) service).getService();
            timerService.setOnTimerServiceListener(onTimerServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Each time the service calls getData, vehicle positions for the current itemId are requested
     * again.
     */
    private OnTimerServiceListener onTimerServiceListener = new OnTimerServiceListener() {
        @Override
        public void getData() {
            Log.e("TimerLog", "定时执行任务");
            get_lat_lon_listinfo(itemId);

        }
    };
    /**
     * Created while the activity is constructed on the main thread, so CODE_MAP messages are
     * handled on the main looper, where map and marker calls are made.
     */
    private final MyHandler handler = new MyHandler(this);
    private CustomProgress mDialog;

    /**
     * Holds the activity only weakly and drops any message that arrives after the activity has
     * been collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Map_Car_Show_Activity> mActivity;

        public MyHandler(Map_Car_Show_Activity activity) {
            mActivity = new WeakReference<Map_Car_Show_Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Map_Car_Show_Activity theActivity = mActivity.get();
            if (theActivity == null) {
                return;
            }
            switch (msg.what) {
                case CODE_MAP:
                    clearAllMarker();
                    // An empty or null list clears the markers and shows a "no vehicle data" toast
                    // instead of drawing.
                    if (locationBeans != null && locationBeans.size() > 0) {
                        for (int i = 0; i < locationBeans.size(); i++) {
                            // Position is "lat,lon" in millionths of a degree:
                            // "31230416,121473701" becomes 31.230416, 121.473701 after the
                            // division below.
                            String[] position_s = locationBeans.get(i).getPosition().split(",");
                            Double lat = Double.valueOf(position_s[0]);
                            Double lon = Double.valueOf(position_s[1]);
                            double lat_s = lat / 1000000;
                            double lon_s = lon / 1000000;
                            LatLng oldCoord = new LatLng(lat_s, lon_s);
                            // Converts each point from GPS coordinates into the map's own
                            // coordinate system, so the markers line up with the map tiles.
                            CoordinateConverter coordinateConverter = new CoordinateConverter(theActivity);
                            coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                            // oldCoord待转换坐标点 LatLng类型
                            coordinateConverter.coord(oldCoord);
                            // 执行转换操作
                            LatLng desLatLng = coordinateConverter.convert();
                            addMarkList(desLatLng.latitude, desLatLng.longitude, locationBeans.get(i).getDeviceId(), locationBeans.get(i).getStatus());
                        }
                    } else {
                        Toast.makeText(Map_Car_Show_Activity.this, "暂时无车辆数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_car_activity);
        mIntent = getIntent();
        // Extras are read before binding; ButterKnife.bind must run before toolbar and mTitle are
        // touched below.
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        locationBeans = new ArrayList<>();
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map_Car_Show_Activity.this.finish();
            }
        });
        mTitle.setText("车辆查找");
        // MapView needs onCreate with the saved state before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        //显示进度条
        mDialog = CustomProgress.show(Map_Car_Show_Activity.this, "加载中...", true, null);
        mDialog.dismiss();
        // setLocationSource(this) makes the map call activate with its listener, and
        // setMyLocationEnabled turns on the layer that uses it.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
        // Style for the user's dot: a 2000 ms interval, a custom icon, and a fully transparent
        // circle stroke and fill so that only the icon is drawn.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(2);
        //设置自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_m));
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.showMyLocation(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView has to receive the activity's lifecycle calls; this and the onResume/onPause
        // overrides forward them.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops and frees the location client if location() ever ran, and unbinds only if the
        // service actually connected.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (timerService != null) {
            unbindService(serviceConnection);
        }
        timerService = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mLocationOption != null) {
            // Error code 0 marks a successful fix; any other code goes to the error toast below.
            if (amapLocation.getErrorCode() == 0) {
                mapView.setVisibility(View.VISIBLE);
                amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();// 获取纬度
                amapLocation.getLongitude();// 获取经度
                amapLocation.getAccuracy();// 获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);// 定位时间
                amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();// 国家信息
                amapLocation.getProvince();// 省信息
                amapLocation.getCity();// 城市信息
                amapLocation.getDistrict();// 城区信息
                amapLocation.getStreet();// 街道信息
                amapLocation.getStreetNum();// 街道门牌号信息
                amapLocation.getCityCode();// 城市编码
                amapLocation.getAdCode();// 地区编码
                // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    //将地图移动到定位点
                    Log.e("location<<>>", "location _" + amapLocation.getLatitude() + " location _2   " + amapLocation.getLongitude());
                    // Centres the map on the fix after zooming to level 17, then hands the fix to
                    // the map's listener so the location button can recentre on it.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(amapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    // Joins the address parts into one toast; setNeedAddress(true) in location()
                    // asks for them, and GPS-only fixes return no address.
                    buffer.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + "" + amapLocation.getCity() + "" + amapLocation.getDistrict() + "" + amapLocation.getStreet() + "" + amapLocation.getStreetNum());
                    Toast.makeText(getApplicationContext(), buffer.toString(), Toast.LENGTH_LONG).show();
                    isFirstLoc = false;
                    Log.e("isMyLocationShowing", "isMyLocationShowing  " + myLocationStyle.isMyLocationShowing());
                }
                // Runs on every successful fix, and each onStart brings a new fix;
                // BIND_AUTO_CREATE starts the service if it is not already running.
                bindService(new Intent(Map_Car_Show_Activity.this, TimerService.class), serviceConnection, Context.BIND_AUTO_CREATE);

            } else {
                // On failure the error code and info are logged and the code is shown in a toast;
                // nothing is bound.
                String errText = "定位失败 code == " + amapLocation.getErrorCode();
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), errText, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * 定位
     */
    private void location() {
        // Any previous client is stopped and destroyed before a new one is made, so repeated calls
        // from each onStart leave only one client running.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(Map_Car_Show_Activity.this);
        // Assigning the option here is what lets onLocationChanged start acting on callbacks;
        // setOnceLocation(true) below makes each call deliver a single fix.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // 设置为打开最新版本的wifi扫描方式，打开后会提高定位成功率，但相应的，首次定位速度会有所下降。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒,默认为2000ms，最低1000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a flat, centre-anchored marker titled with the device id. Status "1" to "4" each pick
     * their own icon, and any other status keeps the default marker. The marker is recorded in
     * mAllMarker and in boundsBuilder.
     */
    public void addMarkList(final double latitude, final double longitude, String endInfo, String status) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.title(endInfo);
        markerOptions.visible(true);
        if (status.equals("1")) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.dyhd_icon_motocar_yizulin)));
        } else if (status.equals("2")) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.dyhd_icon_motocar_daizulin)));
        } else if (status.equals("3")) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.dyhd_icon_motocar_bukezulin)));
        } else if (status.equals("4")) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.dyhd_icon_motocar_guzhang)));
        }
        marker = aMap.addMarker(markerOptions);
        mAllMarker.add(marker);
        boundsBuilder.include(marker.getPosition());
    }


    /**
     * 获取车辆定位信息
     */
    public void get_lat_lon_listinfo(String itemId) {
        // Clears the old list first, so a request that fails or returns nothing leaves
        // locationBeans empty while the markers already drawn stay on the map.
        try {
            if (locationBeans != null) {
                locationBeans.clear();
            }
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=getPosition";
            // The request body comes from Common as a JSON string; if it does not parse, the
            // JSONException is caught below and no request is sent.
            String mData = Common.get_lat_lon_list("DevicerentGetPosition", itemId);
            Log.e("get_statistics", "get_statistics  ==" + BaseUrl);
            JSONObject jsonObject = new JSONObject(mData);
            Log.e("get_statistics", "object  ==" + jsonObject);
            // Volley method 1 is POST, and the JSON object is sent as the body.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, BaseUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("get_statistics", "getWorkList xxx == " + response.toString());
                    if (response != null) {
                        Gson mGson = new Gson();
                        LocationListBean mpostBean = mGson.fromJson(String.valueOf(response), LocationListBean.class);
                        // "200" is success. 100, 101, 102, 300, 301, 302, 303 and 304 open the
                        // warning dialog. Any other code gets no reaction.
                        switch (mpostBean.getCode()) {
                            case "200":
                                if (mpostBean.getBody().getDevicesGPS() != null && mpostBean.getBody().getDevicesGPS().size() > 0) {
                                    // The response's list replaces locationBeans directly, and the
                                    // message makes MyHandler redraw from it.
                                    locationBeans = mpostBean.getBody().getDevicesGPS();
                                    Message message = new Message();
                                    message.what = CODE_MAP;
                                    handler.sendMessage(message);
                                } else {
                                    Toast.makeText(Map_Car_Show_Activity.this, "暂时无车辆数据", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "100":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "304":
                                setWarning(mpostBean);
                                break;
                            case "300":
                                setWarning(mpostBean);
                                break;
                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "301":
                            case "302":
                            case "303":
                                setWarning(mpostBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or parse failures from Volley only show a toast; the markers are
                    // left as they are.
                    Toast.makeText(Map_Car_Show_Activity.this, "获取车辆定位信息失败", Toast.LENGTH_SHORT).show();
                }
            });
            // The request goes onto the application-wide Volley queue and is answered
            // asynchronously on the callbacks above.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
    *
    *
    * 异常提示处理
    * */
    public void setWarning(final LocationListBean mpostBean) {
        // Shows the server's description and code in a warning dialog; confirming always dismisses
        // it.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Codes "302" and "303" also open LoginActivity and finish this screen.
                        if (mpostBean.getCode().equals("302")) {
                            Intent mIntent = new Intent(Map_Car_Show_Activity.this, LoginActivity.class);
                            startActivity(mIntent);
                            //清除dialog页面
                            sDialog.dismiss();
                            Map_Car_Show_Activity.this.finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent mIntent = new Intent(Map_Car_Show_Activity.this, LoginActivity.class);
                            startActivity(mIntent);
                            //清除dialog页面
                            sDialog.dismiss();
                            Map_Car_Show_Activity.this.finish();
                        }
                        //清除dialog页面
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start re-checks permissions, and if they are all granted it triggers a new
        // location fix.
        delayEntryPage();
    }

    //清除所有车辆标记
    private void clearAllMarker() {
        // Each marker is removed from the map before the list is emptied, so no drawn marker is
        // left without a reference.
        Iterator<Marker> iterator = mAllMarker.iterator();
        while (iterator.hasNext()) {
            Marker next = iterator.next();
            next.remove();
        }
        mAllMarker.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1, the one used by delayEntryPage, is handled.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    // The first denied permission decides the outcome; later entries are not
                    // examined.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //判断是否勾选禁止后不再询问
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                                permissions[i]);
                        // If the system will still show a rationale, the missing permissions are
                        // requested again. If the user chose not to be asked again, a toast points
                        // to settings and no location is started.
                        if (showRequestPermission) {
                            delayEntryPage();
                            return;
                        } else {
                            Toast.makeText(this, "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Every requested permission was granted, so delayEntryPage finds none missing and
                // schedules location().
                delayEntryPage();
                break;
            default:
                break;
        }
    }

    public void delayEntryPage() {

        // Rebuilt on every call, so only permissions that are still missing get requested.
        mPermissionList.clear();

        // 判断权限集合
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.isEmpty()) {// 权限全部授权好的
            // With every permission granted, location() runs after a 100 ms delay on a handler for
            // the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    location();
                }
            }, 100);
        } else {// 请求权限方法
            String[] premissions = mPermissionList
                    .toArray(new String[mPermissionList.size()]);
            // Request code 1 routes the answer to the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, premissions, 1);
        }
    }

    /**
     * Its onReceive is empty, so any broadcast it receives has no effect.
     */
    public class MDateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

}
