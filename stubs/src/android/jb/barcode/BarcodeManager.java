// Stand-in for the handheld scanner's android.jb.barcode.BarcodeManager (a device). The reader is
// opened with a callback and armed by Barcode_Start; a scan reaches it as the broadcast
// ACTION_SCAN with the scanned text in EXTRA_CODE, and is handed to the callback once per arming.
package android.jb.barcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.nio.charset.StandardCharsets;

public class BarcodeManager {
    public static final String ACTION_SCAN = "android.jb.barcode.SCAN";
    public static final String EXTRA_CODE = "code";

    public interface Callback {
        void Barcode_Read(byte[] codeBuffer, String codeId, int errorCode);
    }

    private static BarcodeManager instance;
    private Context context;
    private Callback callback;
    private boolean scanning;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String code = intent.getStringExtra(EXTRA_CODE);
            if (scanning && callback != null && code != null) {
                scanning = false;
                callback.Barcode_Read(code.getBytes(StandardCharsets.UTF_8), "QR", 0);
            }
        }
    };

    public static synchronized BarcodeManager getInstance() {
        if (instance == null) {
            instance = new BarcodeManager();
        }
        return instance;
    }

    public void Barcode_Open(Context context, Callback callback) {
        Barcode_Close();
        this.context = context.getApplicationContext();
        this.callback = callback;
        IntentFilter filter = new IntentFilter(ACTION_SCAN);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public void Barcode_Close() {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
        callback = null;
    }

    public void Barcode_Start() {
        scanning = true;
    }

    public void Barcode_Stop() {
        scanning = false;
    }
}
