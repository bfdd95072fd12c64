/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls.
 */
package com.example.captain_miao.grantap;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.example.captain_miao.grantap.listeners.PermissionListener;

/**
 * Asks Android for the "permissions" extra and hands the answer to the listener given to
 * setPermissionListener().
 */
public class ShadowPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 10;
    private static PermissionListener listener;

    public static void setPermissionListener(PermissionListener permissionListener) {
        listener = permissionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request comes back with no results, and counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted();
        } else {
            Toast.makeText(this, getIntent().getStringExtra("deny_message"), Toast.LENGTH_SHORT).show();
            listener.permissionDenied();
        }
        finish();
    }
}
