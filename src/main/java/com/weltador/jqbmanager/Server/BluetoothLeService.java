package com.weltador.jqbmanager.Server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Placeholder until the Bluetooth LE service lands (area B). */
public class BluetoothLeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
