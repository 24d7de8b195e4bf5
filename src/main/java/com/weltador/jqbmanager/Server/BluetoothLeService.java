/*
 * Call order: initBluetooth fills the adapter, connect opens a GATT link, the callback turns on
 * notifications once services are found, and only then can writeCharacteristic reach the lock;
 * close releases the link. Activities reach this instance through LocalBinder. Connection progress
 * and incoming data reach callers as broadcasts, not as return values.
 */
package com.weltador.jqbmanager.Server;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.weltador.jqbmanager.utils.HexUtils;
import com.weltador.jqbmanager.utils.SampleGattAttributes;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Bound service that holds the GATT link to a BLE lock. Frames written to the lock are encrypted
 * with SampleGattAttributes.key (AES, 16-byte blocks); the lock's notifications are broadcast as
 * hex text under ACTION_BLE_REAL_DATA, still encrypted, for the screen to Decrypt.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = BluetoothLeService.class.getSimpleName();
    /**
     * Receivers must register for these exact strings. Only ACTION_BLE_REAL_DATA carries a "data"
     * extra; the other three are sent bare.
     */
    public static final String ACTION_GATT_CONNECTED = "com.nokelock..ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.nokelock..ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.nokelock..ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_BLE_REAL_DATA = "com.nokelock..ACTION_BLE_REAL_DATA";

    /**
     * Every bind gets the same binder, and getService hands back this service object itself, so it
     * only works for clients in the same process.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Null until initBluetooth succeeds; connect returns false while it is null.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The current link, or null before connect and after close; writeCharacteristic returns false
     * while it is null.
     */
    private BluetoothGatt mBluetoothGatt;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returns false when the system gives no Bluetooth manager or adapter. It must succeed before
     * connect can do anything.
     */
    public boolean initBluetooth() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            mBluetoothAdapter = manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /**
     * Returns false when there is no adapter or no address. Any earlier link is closed first, so
     * only one GATT object is held at a time. A true result only means the request was issued; the
     * real connection is reported later as ACTION_GATT_CONNECTED. getRemoteDevice throws on a
     * string that is not a valid MAC address.
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        close();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mBluetoothGatt = device.connectGatt(this, false, gattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Keeps mBluetoothGatt, so close is still needed to release it; the callback then reports
     * STATE_DISCONNECTED.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Releases the link and clears the field, so a second call does nothing.
     */
    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Encrypts a 16-byte frame and writes it to the lock's write characteristic.
     */
    public boolean writeCharacteristic(byte[] data) {
        // The frame is encrypted before the null check, so a missing link and a failed encryption
        // both return false. With NoPadding the input length must be a multiple of 16: a 16-byte
        // frame becomes one 16-byte block, while a 20-byte frame makes doFinal throw, aes returns
        // null, and nothing is written.
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(SampleGattAttributes.bltServerUUID);
        byte[] encrypted = aes(Cipher.ENCRYPT_MODE, data, SampleGattAttributes.key);
        if (service == null || encrypted == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(SampleGattAttributes.writeUUID);
        characteristic.setValue(encrypted);
        // True means Android queued the write, not that the lock received it.
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Works on raw bytes, so the hex text from ACTION_BLE_REAL_DATA has to be turned back into
     * bytes first. Returns null on any cipher error.
     */
    public static byte[] Decrypt(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    /**
     * Shared by both directions. Any failure, such as a key that is not 16, 24 or 32 bytes long or
     * data that is not a whole number of 16-byte blocks, is logged and returned as null instead of
     * thrown.
     */
    private static byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Log.e(TAG, "aes", e);
            return null;
        }
    }

    /**
     * With null data only the action is sent, and a receiver that reads the "data" extra gets
     * null.
     */
    private void broadcast(String action, String data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtra("data", data);
        }
        sendBroadcast(intent);
    }

    /**
     * These callbacks arrive on a Bluetooth binder thread, and every outcome leaves this class as
     * a broadcast.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Service discovery starts right after the link comes up, because the characteristics
            // are needed before notifications or writes. Other states, such as connecting, are
            // ignored.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED, null);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SampleGattAttributes.bltServerUUID);
            // Failed discovery, or a device without bltServerUUID, ends here with no
            // ACTION_GATT_SERVICES_DISCOVERED broadcast.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(SampleGattAttributes.notifyUUID);
            // Notifications need both this local flag and ENABLE_NOTIFICATION_VALUE written to the
            // client configuration descriptor. If the descriptor is absent, only the local flag is
            // set.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(SampleGattAttributes.clientConfigUUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // Sent once the descriptor write is queued, not when it completes.
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The raw value is passed on as hex without decrypting.
            broadcast(ACTION_BLE_REAL_DATA, HexUtils.bytesToHexString(characteristic.getValue()));
        }
    };
}
