/*
 * Drives PermissionActivity as the launcher starts it and answers the grantap permission dialog by
 * hand. answer() taps storage, builds the ShadowPermissionActivity it starts and checks that both
 * storage permissions were requested. It grants them in the shadow context when the answer is
 * granted, then delivers the result. The remaining tests follow the screen button above and below
 * Marshmallow.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;

import com.example.captain_miao.grantap.ShadowPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The launcher screen asks for storage, opens the overlay settings and goes on to the app. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Read and write together, in the order the dialog requests them.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private PermissionActivity activity;
    private Button storage;
    private Button done;

    @Before
    public void setUp() {
        // Started as the launcher starts the app.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Guards that the manifest's launcher entry is this screen.
        assertEquals(PermissionActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(PermissionActivity.class, launch).setup().get();
        storage = (Button) activity.findViewById(R.id.rwstorage);
        done = (Button) activity.findViewById(R.id.done);
    }

    /** Taps the storage button and answers the system's question as the user would. */
    private void answer(int result) {
        storage.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // The grantap library routes the request through its own activity, so the test sees it as
        // a started activity.
        assertEquals(ShadowPermissionActivity.class.getName(), asked.getComponent().getClassName());
        ShadowPermissionActivity dialog = Robolectric.buildActivity(ShadowPermissionActivity.class, asked).setup().get();
        assertArrayEquals(STORAGE, shadowOf(dialog).getLastRequestedPermission().requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granted in the shadow context before the callback, so a later checkSelfPermission of
            // the read permission, the one updatePermissionState tests, reports granted.
            shadowOf(context()).grantPermissions(STORAGE);
        }
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{result, result});
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void grantedStorageTurnsGreenAndDoneOpensTheApp() {
        // Done starts locked, as onCreate leaves it.
        assertFalse(done.isClickable());
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Color.GREEN, storage.getCurrentTextColor());
        assertTrue(done.isClickable());
        done.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedStorageStaysRedAndDoneStaysLocked() {
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Color.RED, storage.getCurrentTextColor());
        // A denial leaves done as onCreate set it, since updatePermissionState only ever unlocks
        // it.
        assertFalse(done.isClickable());
    }

    @Test
    public void theScreenButtonOpensThisAppsOverlaySettings() {
        Button screen = (Button) activity.findViewById(R.id.screen);
        screen.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The package URI targets this app's own overlay setting.
        assertEquals(Uri.parse("package:com.ralnolix.gallerypic"), settings.getData());
        assertEquals(Color.GREEN, screen.getCurrentTextColor());
    }

    @Test
    public void belowMarshmallowTheScreenButtonOpensNothingAndTurnsGreen() {
        Button screen = (Button) activity.findViewById(R.id.screen);
        // Set after setup, so onCreate ran at the default SDK and only the click sees 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        screen.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Color.GREEN, screen.getCurrentTextColor());
    }
}
