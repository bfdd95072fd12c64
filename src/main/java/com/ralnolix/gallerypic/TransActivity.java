/*
 * Opened from the service's notification. It removes notification 1, then either shows the loaded
 * interstitial and leaves the stop to TransAdListener, or stops ClipboardService and finishes at
 * once.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class TransActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The static manager is null if no ClipboardService was created in this process; in that
        // case nothing is cancelled.
        if (ClipboardService.notificationManager != null) {
            ClipboardService.notificationManager.cancel(1);
        }
        if (ClipboardService.interstitialAd != null) {
            // With no ad, or when this check fails, the service stops and the screen closes at
            // once; otherwise TransAdListener takes over.
            if (ClipboardService.interstitialAd.isLoaded()) {
                ClipboardService.interstitialAd.show();
                // Set after show(), and it replaces the listener the service installed.
                ClipboardService.interstitialAd.setAdListener(new TransAdListener(this));
            } else {
                stopService(new Intent(this, ClipboardService.class));
                finish();
            }
        } else {
            stopService(new Intent(this, ClipboardService.class));
            finish();
        }
    }
}
