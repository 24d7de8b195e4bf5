/*
 * Shows a fleet map for one item and zone. On view creation it reads the item and zone ids from
 * the hosting activity's intent, asks ManagerInfoMPL for the zone's fence and position points, and
 * binds TimerService, whose getData callback requests the device GPS list. Both responses come
 * back through run(), keyed by form name. Fence data is drawn at once as markers and a polygon
 * with holes, while GPS lists are filtered by the search box and passed through MyHandler to
 * showGPS, which replaces the vehicle markers. When no fence data arrives, or the locate button is
 * pressed, delayEntryPage checks permissions before a single location fix recenters the camera.
 */
package com.weltador.jqbmanager.manager;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonHoleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.bean.DeviceGPSEnity;
import com.weltador.jqbmanager.shared_electric_car.service.OnTimerServiceListener;
import com.weltador.jqbmanager.shared_electric_car.service.TimerService;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the result callback for both ManagerInfoMPL requests and as the AMap location
 * listener; the MapView only works if each fragment lifecycle step below is passed on to it.
 */
public class Car_Map_Fragment extends BaseFragment implements CallBack<DeviceEnity>, AMapLocationListener {
    @butterknife.BindView(R.id.MTextView)
    TextView MTextView;
    MapView mapView;
    @butterknife.BindView(R.id.mBtn_Search)
    Button mBtnSearch;
    @butterknife.BindView(R.id.mDingweiBtn)
    Button mDingweiBtn;
    Unbinder unbinder;

    private EditText mSearch;
    private AMap aMap;
    private ManagerInfoMPL managerInfoMPL;
    private MyLocationStyle myLocationStyle;

    private TimerService timerService;
    CallBack<DeviceEnity> deviceEnityCallBack;
    Intent mIntent;
    String itemId, zoneId, itemName;
    /**
     * Devices shown by the latest GPS response, either the whole list or the single match for the
     * search text.
     */
    List<DeviceGPSEnity> locationBeans;
    /**
     * Every marker this fragment has added, both fence-position markers and vehicle markers;
     * clearAllMarker tells them apart only by title.
     */
    List<Marker> mAllMarker;
    Marker marker;
    /**
     * A Handler built with no Looper argument binds to the thread constructing the fragment, so
     * messages sent from run() are handled on that thread.
     */
    private final MyHandler handler = new MyHandler(getActivity());
    /**
     * Message code that makes MyHandler treat msg.obj as a device GPS list.
     */
    private static final int CODE_MAP = 5500;

    @Override
    protected void initData() {

    }

    @Override
    protected int setView() {
        return R.layout.map_car_activity;
    }

    @Override
    protected void init(View vie) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass supplies the inflated view; the ButterKnife binding and the lookups below
        // need it.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, contentView);
        mapView = (MapView) contentView.findViewById(R.id.mMap);
        mSearch = (EditText) contentView.findViewById(R.id.mSearch);
        // MapView must receive onCreate before getMap() is called below, or the map is not
        // initialised.
        mapView.onCreate(savedInstanceState);

        deviceEnityCallBack = this;
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemid");
        zoneId = mIntent.getStringExtra("zoneid");
        itemName = mIntent.getStringExtra("itemname");
        locationBeans = new ArrayList<>();
        mAllMarker = new ArrayList<>();

        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //定位
        mDingweiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delayEntryPage();
            }
        });

        // onDestroyView sets aMap to null, so a recreated view runs this setup again on its new
        // MapView.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 设置点击marker事件监听器
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Returning true marks the click as consumed, so the map's default
                    // marker-click handling does not run.
                    return true;
                }
            });

            // 获取UISettings类
            UiSettings mUiSettings = aMap.getUiSettings();
            // 设置定位按钮是否可展示
            mUiSettings.setMyLocationButtonEnabled(true);
            // 设置缩放按钮是否可用
            mUiSettings.setZoomControlsEnabled(false);
            mapView.onSaveInstanceState(savedInstanceState);
            aMap.setMyLocationEnabled(false);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_m));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            myLocationStyle.showMyLocation(true);
        }
        // The fence request goes out right away; its response reaches run() with the form name
        // "getFence".
        managerInfoMPL = new ManagerInfoMPL();
        Log.e("getFence", "itemid  " + itemId + " zoneid  " + zoneId);
        managerInfoMPL.getFence(getActivity(), itemId, zoneId, deviceEnityCallBack);
        // Binding starts the GPS polling: once connected, the service's getData callback issues
        // the GPS list requests.
        getActivity().bindService(new Intent(getActivity(), TimerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        return contentView;
    }

    /**
     * Keeps the bound service and registers the polling listener on it as soon as the connection
     * is made.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            timerService = ((TimerService.TimerBinder) service).getService();
            timerService.setOnTimerServiceListener(onTimerServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Each call from the service re-requests the GPS list for the same item id; responses arrive
     * in run() as "gpslist".
     */
    private OnTimerServiceListener onTimerServiceListener = new OnTimerServiceListener() {
        @Override
        public void getData() {
            managerInfoMPL.get_lat_lon_listinfo(getActivity(), itemId, deviceEnityCallBack);
        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        timerService = null;
        getActivity().unbindService(serviceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping aMap makes later callbacks skip drawing, since run() and addMarkList check it
        // for null.
        aMap = null;
        mapView.onDestroy();
        mLocationClient.onDestroy();
        timerService = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Dispatches on formName; only "gpslist" and "getFence" are handled and any other name is
     * ignored.
     */
    @Override
    public void run(DeviceEnity enity, String formName) {
        switch (formName) {
            case "gpslist":
                // The previous result is emptied first, so a search that matches nothing leaves an
                // empty list and showGPS reports no vehicle data.
                if (locationBeans != null) {
                    locationBeans.clear();
                }
                // A null or empty device list sends nothing, so the markers already on the map
                // stay as they were.
                if (enity.getBody().getDevicesGPS() != null && enity.getBody().getDevicesGPS().size() > 0) {
                    // With search text, only the first device whose id equals the text exactly is
                    // kept; the loop stops there.
                    if (!mSearch.getText().toString().equals("")) {
                        for (int i = 0; i < enity.getBody().getDevicesGPS().size(); i++) {
                            DeviceGPSEnity deviceGPSBean = enity.getBody().getDevicesGPS().get(i);
                            if (mSearch.getText().toString().equals(deviceGPSBean.getDeviceId())) {
                                locationBeans.add(deviceGPSBean);
                                break;
                            }
                        }
                    } else {
                        // With an empty search box the response list itself is shown, with no copy
                        // made.
                        locationBeans = enity.getBody().getDevicesGPS();
                    }
                    // Drawing goes through the handler rather than calling showGPS directly, so
                    // markers are added on the handler's thread.
                    Message message = new Message();
                    message.what = CODE_MAP;
                    message.obj = locationBeans;
                    handler.sendMessage(message);
                }
                break;
            // Fence response: position markers are drawn first, then the fence polygon, then the
            // camera is moved to it.
            case "getFence":
                if (enity.getBody().getPosition() != null && enity.getBody().getPosition().size() > 0) {
                    for (DeviceEnity.Body.PositionBean positionBean : enity.getBody().getPosition()) {
                        // Each position point stores longitude in x and latitude in y, so y is
                        // passed first to LatLng.
                        LatLng markerLatLng = new LatLng(positionBean.getY(), positionBean.getX());
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(markerLatLng);
                        markerOption.setFlat(true);
                        markerOption.anchor(0.5f, 0.5f);
                        markerOption.visible(true);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_marker, null);
                        TextView tv_code = view.findViewById(R.id.tv_code);
                        ImageView iv_icon = view.findViewById(R.id.iv_icon);
                        iv_icon.setImageResource(R.mipmap.huanchedian);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
                        // These markers get a fixed title, which is what keeps clearAllMarker from
                        // removing them on each GPS refresh.
                        if (markerOption != null && aMap != null) {
                            marker = aMap.addMarker(markerOption);
                            marker.setTitle("还车点");
                            mAllMarker.add(marker);
                        }
                    }
                }
                // Without a map the polygon step cannot run, so the rest of the fence handling is
                // skipped.
                if (aMap == null) {
                    break;
                }
                // Status "1" draws the fence with a visible blue border and light fill; any other
                // status runs the same geometry with alpha 0 colours below.
                if (enity.getBody().getFence().getStatus().equals("1")) {
                    if (enity.getBody().getFence().getData() != null && enity.getBody().getFence().getData().size() > 0) {

                        // Each inner list is one ring of points: index 0 is the outer boundary and
                        // every later ring becomes a hole in it.
                        List<List<DeviceEnity.Body.Fence.Data>> mdatalist = enity.getBody().getFence().getData();

                        Log.e("mdatalist", "mdatalist  >> " + mdatalist.size());
                        List<BaseHoleOptions> holeOptionsList = new ArrayList<>();
                        Polygon polygon = null;
                        for (int j = 0; j < mdatalist.size(); j++) {
                            List<DeviceEnity.Body.Fence.Data> datalist = mdatalist.get(j);
                            List<LatLng> latLngList = new ArrayList<>();
                            // A fresh bounds builder per ring, though only the outer ring's bounds
                            // are used for the camera.
                            LatLngBounds.Builder latLngBounds2 = new LatLngBounds.Builder();
                            // 第一组为围栏外框，其余为镂空区域
                            if (j == 0) {
                                PolygonOptions polygonOptions = new PolygonOptions();
                                for (int i = 0; i < datalist.size(); i++) {
                                    LatLng latLng = new LatLng(Double.valueOf(datalist.get(i).getLatitude()),
                                            Double.valueOf(datalist.get(i).getLongitude()));
                                    latLngList.add(latLng);
                                    polygonOptions.add(latLng);
                                    latLngBounds2.include(latLng);
                                }
                                polygonOptions.strokeWidth(7) // 多边形的边框
                                        .strokeColor(Color.argb(200, 0, 0, 255)) // 边框颜色
                                        .fillColor(Color.argb(30, 1, 1, 255)); // 多边形的填充色
                                // The polygon is kept so the holes, which are gathered while the
                                // loop continues, can be attached after it ends.
                                polygon = aMap.addPolygon(polygonOptions);
                                // The first move centres the view on the fence bounds with 200 px
                                // padding; zoomTo then keeps that centre but sets zoom 15.5,
                                // replacing the zoom the bounds fit chose.
                                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds2.build(), 200));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
                            } else {
                                PolygonHoleOptions polygonHoleOptions = new PolygonHoleOptions();
                                for (int i = 0; i < datalist.size(); i++) {
                                    LatLng latLng = new LatLng(Double.valueOf(datalist.get(i).getLatitude()),
                                            Double.valueOf(datalist.get(i).getLongitude()));
                                    latLngList.add(latLng);
                                }
                                polygonHoleOptions.addAll(latLngList);
                                holeOptionsList.add(polygonHoleOptions);
                            }
                        }
                        // polygon stays null only when there was no ring at index 0, in which case
                        // the collected holes are dropped.
                        if (polygon != null) {
                            polygon.setHoleOptions(holeOptionsList);
                        }
                    } else {
                        // No fence rings: the view falls back to the device's own location after
                        // the permission check.
                        delayEntryPage();
                    }

                } else {
                    // Same ring handling as above, but the polygon's stroke and fill both have
                    // alpha 0, so it adds holes and moves the camera without showing anything.
                    if (enity.getBody().getFence().getData() != null && enity.getBody().getFence().getData().size() > 0) {

                        List<List<DeviceEnity.Body.Fence.Data>> mdatalist = enity.getBody().getFence().getData();

                        Log.e("mdatalist", "mdatalist  >> " + mdatalist.size());
                        List<BaseHoleOptions> holeOptionsList = new ArrayList<>();
                        Polygon polygon = null;
                        for (int i = 0; i < mdatalist.size(); i++) {
                            List<DeviceEnity.Body.Fence.Data> datalist = mdatalist.get(i);
                            List<LatLng> latLngList = new ArrayList<>();
                            LatLngBounds.Builder latLngBounds2 = new LatLngBounds.Builder();
                            if (i == 0) {
                                PolygonOptions polygonOptions = new PolygonOptions();
                                for (int j = 0; j < datalist.size(); j++) {
                                    LatLng latLng = new LatLng(Double.valueOf(datalist.get(j).getLatitude()),
                                            Double.valueOf(datalist.get(j).getLongitude()));
                                    latLngList.add(latLng);
                                    polygonOptions.add(latLng);
                                    latLngBounds2.include(latLng);
                                }
                                polygonOptions.strokeWidth(7) // 多边形的边框
                                        .strokeColor(Color.argb(00, 0, 0, 255)) // 边框颜色
                                        .fillColor(Color.argb(00, 1, 1, 255)); // 多边形的填充色
                                polygon = aMap.addPolygon(polygonOptions);
                                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds2.build(), 200));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
                            } else {
                                PolygonHoleOptions polygonHoleOptions = new PolygonHoleOptions();
                                for (int j = 0; j < datalist.size(); j++) {
                                    LatLng latLng = new LatLng(Double.valueOf(datalist.get(j).getLatitude()),
                                            Double.valueOf(datalist.get(j).getLongitude()));
                                    latLngList.add(latLng);
                                }
                                polygonHoleOptions.addAll(latLngList);
                                holeOptionsList.add(polygonHoleOptions);
                            }
                        }
                        if (polygon != null) {
                            polygon.setHoleOptions(holeOptionsList);
                        }
                    } else {
                        // No fence rings: fall back to locating the device, as in the status "1"
                        // branch.
                        delayEntryPage();
                    }
                }
                break;
        }

    }

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Permissions that must all be granted before location() runs; they are checked and requested
     * only by delayEntryPage.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied permission decides the outcome and ends the loop; with every result
        // granted, delayEntryPage runs again and now finds nothing missing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // If the system would still show a rationale, delayEntryPage asks again;
                    // otherwise a toast tells the user to enable the permission in settings and
                    // nothing more happens.
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                    if (b) {
                        delayEntryPage();
                    } else {
                        Toast.makeText(getActivity(), "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            delayEntryPage();
        } else {
            // Results for any other request code also restart the permission check.
            delayEntryPage();
        }
    }

    /**
     * Entry point for locating: collects the still-missing permissions and either starts a
     * location fix or requests them, with onRequestPermissionsResult calling back here afterwards.
     */
    public void delayEntryPage() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            // The location request is posted with a 100 ms delay on a Handler bound to the calling
            // thread rather than started inline.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    location();
                }
            }, 100);
        } else {//请求权限方法
            // Only the missing permissions are requested, e.g. when coarse location is already
            // granted just the two storage permissions go into the array.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void initview() {

    }

    /**
     * Search button: re-fetches the GPS list now instead of waiting for the service; the search
     * text is read when the response reaches run().
     */
    @butterknife.OnClick(R.id.mBtn_Search)
    public void onViewClicked() {
        managerInfoMPL.get_lat_lon_listinfo(getActivity(), itemId, deviceEnityCallBack);
    }

    /**
     * Replaces the vehicle markers: after clearing, each device position is decoded, converted to
     * map coordinates and added with a status icon; a null or empty list only shows a toast.
     */
    public void showGPS(List<DeviceGPSEnity> locationBeans) {
        clearAllMarker();
        if (locationBeans != null) {
            if (locationBeans.size() > 0) {
                for (int i = 0; i < locationBeans.size(); i++) {
                    // Position is a comma-separated pair of integers scaled by one million, e.g.
                    // "30123456,120654321" becomes 30.123456 and 120.654321, the first used as
                    // latitude.
                    String[] xy = locationBeans.get(i).getPosition().split(",");
                    double x1 = Double.valueOf(xy[0]);
                    double y11 = Double.valueOf(xy[1]);
                    double x2 = x1 / 1000000;
                    double y2 = y11 / 1000000;
                    LatLng latLng = new LatLng(x2, y2);
                    // The raw GPS coordinates are converted to the map's coordinate system before
                    // use, otherwise markers would sit offset from the map tiles.
                    CoordinateConverter converter = new CoordinateConverter(getActivity());
// CoordType.GPS 待转换坐标类型
                    converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标点 LatLng类型
                    converter.coord(latLng);
// 执行转换操作
                    LatLng desLatLng = converter.convert();
                    addMarkList(desLatLng.latitude, desLatLng.longitude, locationBeans.get(i).getDeviceId(), locationBeans.get(i).getStatus());
                }
            } else {
                Toast.makeText(getActivity(), "暂时无车辆数据", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getActivity(), "暂时无车辆数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 清除地图上除还车点以外的所有标记
     */
    private void clearAllMarker() {
        // Markers to drop are gathered in a separate list and removed after the loop, since
        // removing from mAllMarker while iterating it would throw ConcurrentModificationException.
        List<Marker> remove = new ArrayList<>();
        for (Marker marker : mAllMarker) {
            // A null title counts as a vehicle marker, so it is removed too.
            if(marker.getTitle()!=null){
                if(marker.getTitle().equals("还车点")){
                    continue;
                }
            }
            marker.remove();
            remove.add(marker);
        }
        mAllMarker.removeAll(remove);
    }

    //按车辆状态添加一个marker
    public void addMarkList(double x, double y, String deviceId, String device_status) {
        // Builds one vehicle marker: status "1" to "4" each choose an icon and show the device id
        // as its label, while any other status leaves the marker without an icon or label.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(x, y));
        markerOption.setFlat(true);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.visible(true);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_marker, null);
        TextView tv_code = view.findViewById(R.id.tv_code);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
         if (device_status.equals("1")) {
             iv_icon.setImageResource(R.mipmap.dyhd_icon_motocar_yizulin);
             tv_code.setText(deviceId);
             markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        } else if(device_status.equals("2")){
             iv_icon.setImageResource(R.mipmap.dyhd_icon_motocar_daizulin);
             tv_code.setText(deviceId);
             markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
         }else if(device_status.equals("3")){
             iv_icon.setImageResource(R.mipmap.dyhd_icon_motocar_bukezulin);
             tv_code.setText(deviceId);
             markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
         } else if(device_status.equals("4")){
             iv_icon.setImageResource(R.mipmap.dyhd_icon_motocar_guzhang);
             tv_code.setText(deviceId);
             markerOption.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        }

        if (markerOption == null) {
            return;
        }
        if (aMap == null) {
            return;
        }
        // The new marker is tracked so the next showGPS call can remove it.
        marker = aMap.addMarker(markerOption);
        mAllMarker.add(marker);
    }

    /**
     * Renders a view that was never attached to a window into a bitmap for use as a marker icon.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // An unattached view has never been measured or laid out, so its size would be zero;
        // UNSPECIFIED lets it take its content size before layout gives it those bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The cache is built from the bounds just set; getDrawingCache then returns that bitmap.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private boolean isFirstLoc = true;

    /**
     * Sets up a single high-accuracy fix with address lookup and mock locations disabled; the
     * result arrives in onLocationChanged.
     */
    private void location() {
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//返回地址信息
        // With a single fix, one call to onLocationChanged is expected per request, and pressing
        // the locate button again starts a new one.
        mLocationOption.setOnceLocation(true);//只定位一次
        //强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    /**
     * Handles the fix: error code 0 means success and moves the camera to the reported point; any
     * other code is logged and shown in a long toast.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (mLocationOption != null) {
            if (location.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int locationType = location.getLocationType();//获取当前定位结果来源
                double latitude = location.getLatitude();//获取纬度
                double longitude = location.getLongitude();//获取经度
                float accuracy = location.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(location.getTime());
                df.format(date);//定位时间
                String adress = location.getAddress();//地址
                String country = location.getCountry();//国家信息
                String province = location.getProvince();//省信息
                String city = location.getCity();//城市信息
                String district = location.getDistrict();//城区信息
                String street = location.getStreet();//街道信息
                String streetNum = location.getStreetNum();//街道门牌号信息
                String cityCode = location.getCityCode();//城市编码
                String adCode = location.getAdCode();//地区编码
                if (aMap != null) {
                    // Centres the map on the fix and asks for zoom level 50.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 50f));
                }

                StringBuffer sb = new StringBuffer();
                sb.append(country + province + city + province + district + street + streetNum);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                Toast.makeText(getActivity().getApplicationContext(), "定位失败 code == " + location.getErrorCode(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Turns CODE_MAP messages into showGPS calls on the handler's thread; other message codes are
     * ignored.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_MAP) {
                showGPS((List<DeviceGPSEnity>) msg.obj);

            }
        }
    }
}
