/*
 * Activity that tracks GPS fixes. initData gets the LocationManager. If the GPS provider is off,
 * it shows a toast, opens the system location settings and returns without registering. Otherwise
 * it subscribes this activity to GPS updates. Each fix's timestamp is formatted into LoctionTime,
 * and onDestroy unregisters the listener.
 */
package com.weltador.jqbmanager.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LocationActivity extends BaseActivity implements LocationListener {
    private LocationManager locMan;
    public String LoctionTime;

    @Override
    protected void initView() {

    }

    /**
     * The suppression only silences lint. Without a granted location permission at runtime,
     * requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void initData(Bundle savedInstanceState) {
        locMan = (LocationManager)getSystemService(LOCATION_SERVICE);
        //没有打开返回
        if (!locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(LocationActivity.this,"请开启GPS导航...",Toast.LENGTH_SHORT).show();
            //返回开启GPS导航设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent,0);
            // Returns with no listener registered, so LoctionTime stays null in this case.
            return;
        }
        /*
        locMan.requestLocationUpdates(provider  字符串，gps或network
                                      minTime  强制刷新的最短时间，单位为毫秒
                                      minDistance 最短距离
                                      listener
         */
        locMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // getTime is the fix time in UTC milliseconds, so LoctionTime reflects when the fix was
        // taken, not when it arrived.
        LoctionTime = getGpsLoaalTime(location.getTime());
        Log.e("LoctionTime","LoctionTime   == "+LoctionTime);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locMan != null) {
            // Stops callbacks into this destroyed activity. The call also runs when registration
            // was skipped because GPS was off.
            locMan.removeUpdates(this);
        }
    }

    /**
     * 时间戳转日期
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getGpsLoaalTime(long time) {
        // Uses the device's default zone, unlike PGAJAX.getDateStr, which fixes GMT+8. For
        // example, time 0 in a UTC zone gives "1970/01/01 00:00:00".
        Calendar CurrentTime = Calendar.getInstance();
        CurrentTime.setTimeInMillis(time);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateTime = dateFormat.format(CurrentTime.getTime());
        return dateTime;
    }
}
