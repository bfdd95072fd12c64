/*
 * Gates the app behind a screen with three buttons: storage asks for permissions, screen handles
 * the overlay setting, and done opens the app. onCreate wires the listeners and locks done.
 * updatePermissionState then recolors storage and unlocks done once every name in readPermissions
 * is granted. The grant requests themselves happen in the listener classes; this class only checks
 * the results.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import com.example.captain_miao.grantap.utils.PermissionUtils;

public class PermissionActivity extends android.support.v7.app.AppCompatActivity {
    Button storageButton;
    Button doneButton;
    Button screenButton;
    Context context;
    /**
     * This is the only array that updatePermissionState walks. With its single read-storage entry,
     * the plain checkSelfPermission branch is the one taken.
     */
    String[] readPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    String[] writePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Boxed Boolean that starts false and is rewritten on every updatePermissionState call.
     */
    Boolean allGranted = false;

    // Colors the storage button by the grant state and unlocks the done button once everything is granted
    void updatePermissionState() {
        // Starts true, so an empty readPermissions array would count as all granted.
        boolean granted = true;
        // Only readPermissions is checked; the overlay and write-settings branches apply only if
        // those names are in the array.
        for (String permissionName : this.readPermissions) {
            boolean missing;
            if (PermissionUtils.isOverMarshmallow() && permissionName.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
                missing = !Settings.canDrawOverlays(this);
            } else if (PermissionUtils.isOverMarshmallow() && permissionName.equals("android.permission.WRITE_SETTINGS")) {
                missing = !Settings.System.canWrite(this);
            } else {
                // Example: if READ_EXTERNAL_STORAGE is granted, missing is false, the loop ends
                // with granted true, and both buttons turn green.
                missing = android.support.v4.content.ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED;
            }
            if (missing) {
                granted = false;
                // One missing permission is enough, and the rest are not checked.
                break;
            }
        }
        this.allGranted = granted;
        if (this.allGranted) {
            // Storage is recolored in both directions, unlike done.
            this.storageButton.setTextColor(Color.GREEN);
        } else {
            this.storageButton.setTextColor(Color.RED);
        }
        // Done is only unlocked here, never locked again; onCreate starts it unclickable.
        if (this.allGranted) {
            this.doneButton.setClickable(true);
            this.doneButton.setTextColor(Color.GREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        this.context = this;
        this.storageButton = (Button) findViewById(R.id.rwstorage);
        this.screenButton = (Button) findViewById(R.id.screen);
        this.doneButton = (Button) findViewById(R.id.done);
        // Listeners first: setting one makes a button clickable again.
        this.screenButton.setOnClickListener(new OverlayPermissionListener(this));

        this.storageButton.setOnClickListener(new PermissionRequestListener(this));
        this.doneButton.setOnClickListener(new OpenMainListener(this));
        this.doneButton.setTextColor(Color.RED);
        this.doneButton.setClickable(false);
        // Below API 21 the screen button is disabled and shown in the granted color from the
        // start.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.screenButton.setClickable(false);
            this.screenButton.setTextColor(Color.GREEN);
        }
    }
}
