package com.ralnolix.gallerypic;

import android.content.Intent;
import android.os.Bundle;

public class trans extends android.support.v7.a.ac {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_trans);
        setRequestedOrientation(1);
        if (service.notificationManager != null) {
            service.notificationManager.cancel(1);
        }
        if (service.interstitialAd != null) {
            // With no ad, or when this check fails, the service stops and the screen closes at
            // once; otherwise TransAdListener takes over.
            if (service.interstitialAd.a.a()) {
                service.interstitialAd.a();
                service.interstitialAd.a(new TransAdListener(this));
            } else {
                stopService(new Intent(this, service.class));
                finish();
            }
        } else {
            stopService(new Intent(this, service.class));
            finish();
        }
    }
}
