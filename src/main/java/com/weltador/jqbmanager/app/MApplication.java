/*
 * The single instance is stored in a static field during onCreate, so getInstance returns null
 * before then. The Volley queue is built on the first request, with a disk cache under
 * cacheDir/volley, and started once; later requests reuse it. The Bluetooth service reference is
 * only a holder and stays null until setBluetoothLeService is called.
 */
package com.weltador.jqbmanager.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.weltador.jqbmanager.Server.BluetoothLeService;
import com.weltador.jqbmanager.utils.CONFIG;

import java.io.File;

/**
 * The application: holds the Volley request queue and the Bluetooth LE service the lock screen binds.
 */
public class MApplication extends Application {
    private static MApplication instance;
    private RequestQueue requestQueue;
    private BluetoothLeService bluetoothLeService;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CONFIG.init(this);
        // The backend address is a setting: when given, it replaces the built-in one.
        String baseUrl = System.getProperty("jqbmanager.baseUrl");
        // A missing or empty property leaves Common.MZouQWUrl unchanged.
        if (baseUrl != null && !baseUrl.equals("")) {
            Common.MZouQWUrl = baseUrl;
        }
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Building the queue on first use means no cache directory or network threads are created
        // until something is actually sent.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        requestQueue.add(request);
    }

    public BluetoothLeService getBluetoothLeService() {
        return bluetoothLeService;
    }

    public void setBluetoothLeService(BluetoothLeService bluetoothLeService) {
        this.bluetoothLeService = bluetoothLeService;
    }
}
