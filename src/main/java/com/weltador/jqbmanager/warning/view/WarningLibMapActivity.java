/*
 * Shows one alarm on a map. It reads the item, zone, coordinates, device id and level from the
 * intent and places a device marker, converting the coordinates from GPS to map coordinates. It
 * also asks ManagerInfoMPL for the zone's fence, with this activity as the callback. run draws the
 * first ring of the fence as a polygon and every later ring as a hole in it. When there is no
 * fence data, run, or the locate button, starts the location flow. In that flow delayEntryPage
 * checks and requests permissions, a one-shot location fix is started, and onLocationChanged moves
 * the camera. MapView lifecycle calls are forwarded, and the location client is stopped on
 * destroy.
 */
package com.weltador.jqbmanager.warning.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.manager.ManagerInfoMPL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WarningLibMapActivity extends BaseActivity implements CallBack<DeviceEnity>, AMapLocationListener {

    /**
     * Must receive onCreate, onResume, onPause and onDestroy from this activity for the map to
     * work; see the lifecycle overrides below.
     */
    MapView mapview;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private Marker marker;
    Toolbar toolbar;
    TextView mTitle;
    Button mDingweiBtn;
    List<Marker> mAllMarker;

    private ManagerInfoMPL managerInfoMPL;
    private CallBack<DeviceEnity> callBack;

    private String itemId;
    private String zoneId;
    private String lat;
    private String lon;
    private String level;
    private String deviceID;

    /**
     * Created in initData. onLocationChanged ignores callbacks while it is still null.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient;

    /**
     * The permissions delayEntryPage needs granted before it starts location; any that are missing
     * are requested together.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Scratch list of missing permissions, rebuilt on each check.
     */
    List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.warning_libmap_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stored so the fence request below reports back to run on this activity.
        callBack = this;
        mTitle = findViewById(R.id.mTitle);
        mTitle.setText("告警地图");
        toolbar = findViewById(R.id.toolbar);
        mDingweiBtn = findViewById(R.id.mDingweiBtn);

        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAllMarker = new ArrayList<>();

        mapview = findViewById(R.id.mapview);
        // The saved state must reach the map view before getMap is called further down.
        mapview.onCreate(savedInstanceState);

        // All values arrive as string extras. lat and lon are parsed at the end of initData, where
        // a missing or non-numeric value makes Double.valueOf throw.
        itemId = getIntent().getStringExtra("itemid");
        zoneId = getIntent().getStringExtra("zoneid");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        deviceID = getIntent().getStringExtra("deviceid");
        level = getIntent().getStringExtra("level");

        Log.e("datas", "itemId  " + itemId + " zoneId  " + zoneId + " lat " + lat + " lon  " + lon + " deviceID  " + deviceID + " level " + level);

        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);

        // The map is fetched and configured only on the first pass.
        if (aMap == null) {
            aMap = mapview.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setMyLocationButtonEnabled(true);
            settings.setZoomControlsEnabled(false);
            // The built-in my-location layer stays off. Alpha 0 in both colours hides the accuracy
            // circle's outline and fill.
            aMap.setMyLocationEnabled(false);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(2);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_m));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            myLocationStyle.showMyLocation(true);
        }
        managerInfoMPL = new ManagerInfoMPL();
        // The fence for this item and zone is delivered to run through callBack.
        managerInfoMPL.getFence(this, itemId, zoneId, callBack);

        mDingweiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delayEntryPage();
            }
        });

        // The alarm's device marker is placed right away, independent of the fence result.
        addMark(Double.valueOf(lat), Double.valueOf(lon), deviceID, level);
    }

    @Override
    public void run(DeviceEnity entity, String msg) {
        // Null or empty fence data skips drawing and starts the permission and location flow
        // instead. The body and fence themselves are assumed non-null.
        if (entity.getBody().getFence().getData() == null || entity.getBody().getFence().getData().size() <= 0) {
            delayEntryPage();
        } else {
            if (entity.getBody().getFence().getData() != null && entity.getBody().getFence().getData().size() > 0) {
                List<List<DeviceEnity.Body.Fence.Data>> mdatalist = entity.getBody().getFence().getData();
                Log.e("mdatalist", "mdatalist  >> " + mdatalist.size());
                List<BaseHoleOptions> holeOptions = new ArrayList<>();
                Polygon polygon = null;
                // Each inner list is one ring of points. With three rings, ring 0 becomes the
                // polygon outline and sets the camera, and rings 1 and 2 become hole options
                // attached after the loop.
                for (int i = 0; i < mdatalist.size(); i++) {
                    List<DeviceEnity.Body.Fence.Data> ldata = mdatalist.get(i);
                    List<LatLng> latLngs = new ArrayList<>();
                    // A fresh bounds builder per ring, but only ring 0's bounds are used.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    if (i == 0) {
                        PolygonOptions options = new PolygonOptions();
                        for (int j = 0; j < ldata.size(); j++) {
                            // Fence points are parsed from strings and used as given, with no GPS
                            // conversion as addMark applies.
                            LatLng latLng = new LatLng(Double.valueOf(ldata.get(j).getLatitude()), Double.valueOf(ldata.get(j).getLongitude()));
                            latLngs.add(latLng);
                            options.add(latLng);
                            builder.include(latLng);
                        }
                        // Blue outline at alpha 200 with a nearly transparent fill at alpha 30, so
                        // the map stays visible inside the fence.
                        polygon = aMap.addPolygon(options.strokeWidth(7)
                                .strokeColor(Color.argb(200, 0, 0, 255))
                                .fillColor(Color.argb(30, 1, 1, 255)));

                        // First fits the ring's bounds with 200 px padding, then zoomTo keeps that
                        // centre but forces zoom 15.5.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
                    } else {
                        PolygonHoleOptions polygonHoleOptions = new PolygonHoleOptions();
                        for (int j = 0; j < ldata.size(); j++) {
                            LatLng latLng = new LatLng(Double.valueOf(ldata.get(j).getLatitude()), Double.valueOf(ldata.get(j).getLongitude()));
                            latLngs.add(latLng);
                        }
                        polygonHoleOptions.addAll(latLngs);
                        holeOptions.add(polygonHoleOptions);
                    }
                }
                // polygon is set by ring 0, so holes are attached in one call once every ring is
                // read.
                if (polygon != null) {
                    polygon.setHoleOptions(holeOptions);
                }
            } else {
                delayEntryPage();
            }
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != mLocationOption) {
            // Error code 0 is the location SDK's success value. Any other code is logged and shown
            // in a long toast.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType(); //定位类型
                aMapLocation.getLatitude(); //获取纬度
                aMapLocation.getLongitude(); //获取经度
                aMapLocation.getAccuracy(); //获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //定位时间
                df.format(new Date(aMapLocation.getTime()));
                aMapLocation.getAddress(); //地址
                aMapLocation.getCountry(); //国家信息
                aMapLocation.getProvince(); //省信息
                aMapLocation.getCity(); //城市信息
                aMapLocation.getDistrict(); //城区信息
                aMapLocation.getStreet(); //街道信息
                aMapLocation.getStreetNum(); //街道门牌号信息
                aMapLocation.getCityCode(); //城市编码
                aMapLocation.getAdCode(); //地区编码

                // Centres the camera on the fix just received.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 50f));

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + "" + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());


            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(this, "定位失败 code == " + aMapLocation.getErrorCode(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Entry point of the location flow, called from the locate button, from run and from
     * onRequestPermissionsResult. If nothing is missing, location() runs after a 100 ms delay on
     * this thread's Handler. Otherwise only the missing permissions are requested with code 1.
     */
    public void delayEntryPage() {
        /**
         * 清除集合信息
         */
        mPermissionList.clear();

        /**
         * 循环判断集合中的权限是否已经拥有，如果有就不管了，如果没有就添加权限
         */
        for (int i = 0; i < permissions.length; i++) {
            // 判断是否有这个权限
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // 集合为空证明已经获得了全部的权限
        if (mPermissionList.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    location();
                }
            }, 100);
        } else {// 请求权限方法
            // This local array shadows the field of the same name and holds only the missing
            // permissions.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

    }

    /**
     * Configures a single high-accuracy fix with address lookup and mock locations refused, then
     * starts it. The result arrives in onLocationChanged. Each further call starts a new fix.
     */
    private void location() {
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Code 1 matches the request in delayEntryPage. The first denied permission decides the
     * outcome. If the system says a rationale should be shown, delayEntryPage asks again.
     * Otherwise, as after a permanent denial, a toast points to the settings and the flow stops.
     * If all were granted, delayEntryPage finds nothing missing and schedules location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {// 判断是否拒绝  拒绝后要做的事
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // 再次询问
                            delayEntryPage();
                            return;
                        }
                        Toast.makeText(this, "权限已被禁止,请在设置中打开相应的权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                delayEntryPage();
                break;
            default:
                delayEntryPage();
                break;
        }
    }


    /**
     * 将系统 GPS 坐标添加为地图点 , 自动转换为高德坐标
     */
    public void addMark(double latitude, double longitude, String deviceId, String level) {
        // The raw GPS point is converted to map coordinates before it becomes the marker position.
        LatLng latLng = new LatLng(latitude, longitude);
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(desLatLng);
        markerOptions.setFlat(true);
        // Anchor 0.5, 0.5 centres the icon on the point rather than placing its bottom edge there.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.visible(true);
        markerOptions.visible(true);
        // 这里借助了View的机制根据不同type动态创建界面
        View view = LayoutInflater.from(this).inflate(R.layout.view_marker, null);
        TextView tvCode = view.findViewById(R.id.tv_code);
        ImageView iconImgView = view.findViewById(R.id.iv_icon);
        // The guard avoids the NullPointerException a switch on a null string throws. Levels other
        // than "1", "2" or "3" keep the layout's default icon.
        if (level != null && !level.equals("")) {
            switch (level) {
                case "1":
                    iconImgView.setImageResource(R.mipmap.dyhd_icon_motocar_yellow);
                    break;
                case "2":
                    iconImgView.setImageResource(R.mipmap.dyhd_icon_motocar_orignal);
                    break;
                case "3":
                    iconImgView.setImageResource(R.mipmap.dyhd_icon_motocar_guzhang);
                    break;
            }
        }
        tvCode.setText(deviceId);
        // The inflated view, with its device id text and level icon, is rendered to a bitmap and
        // used as the marker icon.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view)));
        if (markerOptions != null) {
            if (aMap != null) {
                // The marker is only added once the map exists; initData sets aMap before calling
                // addMark.
                marker = aMap.addMarker(markerOptions);
            }
        }

    }

    /**
     * 将View转换成Bitmap对象
     *
     * @param view
     * @return Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The view is not attached to any window, so it is measured with UNSPECIFIED in both
        // directions to take its natural size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        // Laying out at the measured size gives the drawing cache non-zero dimensions to render.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released before the map view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapview.onDestroy();
    }
}
