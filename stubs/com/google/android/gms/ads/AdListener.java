/*
 * Stand-in for the ad SDK, which no registry serves; an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded and onAdOpened.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
