// Stand-in for AMap location's com.amap.api.location.AMapLocationClient, fed by Android's
// LocationManager (the served client needs AMap's positioning servers). Fixes from the providers the
// mode names (GPS and/or network) are converted to AMap's GCJ-02 coordinates and handed to the
// listener on the main thread; a once-location stops after the first fix, or reports an error when
// none comes within 30 s. Without a location permission it reports error 12.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final long ONCE_TIMEOUT = 30000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started || (location.isFromMockProvider() && !option.isMockEnable())) {
                return;
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(toAMap(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，未能取得定位结果"));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Only the mode, interval, once and mock settings of the option are read here; other AMap
     * options, such as needAddress, have no effect in this stub.
     */
    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverLater(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.retainAll(manager == null ? new ArrayList<String>() : manager.getAllProviders());
        if (providers.isEmpty()) {
            deliverLater(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，没有可用的定位方式"));
            return;
        }
        started = true;
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            deliverLater(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        if (option.isOnceLocation()) {
            handler.postDelayed(timeout, ONCE_TIMEOUT);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        if (started) {
            started = false;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(systemListener);
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation toAMap(Location location) {
        AMapLocation result = new AMapLocation(location);
        LatLng converted = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        result.setLatitude(converted.latitude);
        result.setLongitude(converted.longitude);
        // Every fix that is not from GPS is typed as Wi-Fi here, whereas AMap also reports other
        // types, such as cell-tower positioning.
        result.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        return result;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        return result;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void deliverLater(final AMapLocation location) {
        handler.post(() -> deliver(location));
    }
}
