package com.weltador.jqbmanager.device;

import android.app.Activity;

/**
 * Bluetooth device search screen; LockManageActivity uses its name as the log tag of the BLE setup.
 */
public class SearchBluActivity extends Activity {
}
