/*
 * Retries the slideshow's banner ad: each failed load triggers a fresh request into the fragment's
 * AdView, with no limit on the number of attempts.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class SliderAdReloadListener extends AdListener {
    final ImageSliderFragment fragment;

    SliderAdReloadListener(ImageSliderFragment imageSliderFragment) {
        this.fragment = imageSliderFragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdRequest request = new AdRequest.Builder().build();
        this.fragment.adView.loadAd(request);
    }
}
