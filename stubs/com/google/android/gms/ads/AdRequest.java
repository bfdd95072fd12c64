/*
 * Stand-in for the ad SDK, which no registry serves; an ad service is not rebuilt here.
 * A request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * The SDK's Builder also takes keywords and test devices.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
