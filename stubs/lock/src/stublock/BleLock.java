// Stand-in for the Bluetooth LE bike lock (a device): a GATT peer that Robolectric's Bluetooth shadows
// connect the app to. It advertises the lock service, accepts the connection, and answers each
// 16-byte frame the app writes, with frames AES-128 (ECB) encrypted under the lock's key, as the
// app's BluetoothLeService and LockManageActivity expect them.
package stublock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

public final class BleLock {
    public static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final byte[] key, password;
    private final byte[] token = {0x3A, 0x5C, 0x11, 0x7E};
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final Handler air = new Handler(Looper.getMainLooper());
    public boolean locked = true, charging = true;
    public int battery = 90, gsmState = 0x07;
    public byte[] gsmVersion = {0x01, 0x02, 0x03, 0x04, 0x05};
    public byte[] iccid = {(byte) 0x89, (byte) 0x86, 0x00, 0x12, 0x34, 0x56, 0x78, (byte) 0x90, 0x12, 0x34};

    /** mac as the server stores it ("A1B2C3D4E501"); key and password as comma-separated decimals. */
    public BleLock(String mac, String key, String password) {
        this.key = bytes(key);
        this.password = bytes(password);
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** One advertisement: every LE scan running on the phone sees the lock. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            // Each advertisement reports a fixed signal strength of -60 and an empty scan record,
            // whereas a real LE device sends its advertised data and a measured signal strength.
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    private void accept(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt link = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notify);
        final BluetoothGattCallback phone = link.getGattCallback();
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                phone.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                phone.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                phone.onCharacteristicWrite(g, c, status);
                final byte[] reply = answer(aes(Cipher.DECRYPT_MODE, c.getValue()));
                if (reply != null) {
                    air.post(() -> {
                        notify.setValue(aes(Cipher.ENCRYPT_MODE, reply));
                        phone.onCharacteristicChanged(g, notify);
                    });
                }
            }
        });
        air.post(() -> link.notifyConnection(device.getAddress()));
    }

    /** The lock's answer to one plain frame, or null when it gives none. */
    private byte[] answer(byte[] f) {
        boolean tokenOk = Arrays.equals(Arrays.copyOfRange(f, 4, 8), token);
        if (f[0] == 0x06 && f[1] == 0x01) {
            return frame(0x06, 0x02, 0x07, token[0], token[1], token[2], token[3], 0x01, 0, 0, 0x01);
        }
        if (f[0] != 0x05) {
            return null;
        }
        switch (f[1]) {
            case 0x01:
                boolean ok = Arrays.equals(Arrays.copyOfRange(f, 3, 9), password)
                        && Arrays.equals(Arrays.copyOfRange(f, 9, 13), token);
                locked &= !ok;
                return frame(0x05, 0x02, 0x01, ok ? 0x00 : 0x01);
            case 0x21:
                locked |= tokenOk;
                return frame(0x05, 0x21, 0x01, tokenOk ? 0x00 : 0x01);
            case 0x22:
                return tokenOk ? frame(0x05, 0x22, 0x03, (locked ? 0x01 : 0) | (charging ? 0x08 : 0), battery, gsmState) : null;
            case 0x24:
                return tokenOk ? frame(concat(new byte[]{0x05, 0x24, (byte) (gsmVersion.length * 2)}, gsmVersion)) : null;
            case 0x28:
                return tokenOk ? frame(concat(new byte[]{0x05, 0x28, (byte) iccid.length}, iccid)) : null;
            default:
                return null;
        }
    }

    private static byte[] frame(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) values[i];
        }
        return frame(b);
    }

    private static byte[] frame(byte[] b) {
        return Arrays.copyOf(b, 16);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String decimals) {
        String[] parts = decimals.split(",");
        byte[] b = new byte[parts.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return b;
    }
}
