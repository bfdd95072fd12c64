/*
 * Sets up the main screen: one fragment container, three navigation buttons that share a single
 * listener, and a banner ad that is loaded once on create with its own listener.
 */
package com.ralnolix.gallerypic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Hosts every screen below the permission screen in one fragment container.
 */
public class MainActivity extends AppCompatActivity {
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A restored activity keeps the fragment it had.
        if (savedInstanceState == null) {
            // The container starts empty, so HomeFragment is added rather than replaced.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
        // One listener serves all three buttons; it picks a fragment from the clicked view's id
        // and replaces the container's content with it.
        ScreenSwitchListener switchListener = new ScreenSwitchListener(this);
        findViewById(R.id.home).setOnClickListener(switchListener);
        findViewById(R.id.pictures).setOnClickListener(switchListener);
        findViewById(R.id.videos).setOnClickListener(switchListener);
        adView = (AdView) findViewById(R.id.mainads);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdFailureRetryListener(this));
    }
}
