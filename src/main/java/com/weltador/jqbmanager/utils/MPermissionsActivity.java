package com.weltador.jqbmanager.utils;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that asks for runtime permissions and calls permissionSuccess once all of them
 * are granted.
 */
public class MPermissionsActivity extends AppCompatActivity {
    private int requestCode = -1;

    /**
     * Asks for the permissions not yet granted; when none is missing, permissionSuccess runs at once.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.requestCode || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    /**
     * Called when every permission of a requestPermission call is granted.
     */
    public void permissionSuccess(int requestCode) {
    }
}
