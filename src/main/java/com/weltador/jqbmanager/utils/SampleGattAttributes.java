/*
 * Holds the UUIDs used to find the lock's service and its write and notify characteristics, plus
 * static password and key fields that any code talking to the lock reads and writes.
 */
package com.weltador.jqbmanager.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.weltador.jqbmanager.Server.BluetoothLeService;

import java.util.UUID;

/**
 * The BLE lock's GATT service and characteristics, and the current lock's password and frame key
 * (set from the server's BtInfo before connecting).
 */
public class SampleGattAttributes {
    public static UUID bltServerUUID = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static UUID writeUUID = UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb");
    public static UUID notifyUUID = UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor, which a client writes to turn
     * notifications on.
     */
    public static UUID clientConfigUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static byte[] password;
    public static byte[] key;

    public static IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeService.ACTION_BLE_REAL_DATA);
        // Adapter state changes are included so the receiver also hears when Bluetooth itself is
        // switched on or off.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }
}
