/*
 * Keeps retrying the video grid's banner ad: each time an ad fails to load, it builds a fresh
 * request and loads it into the same AdView.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdReloadListener extends AdListener {
    final VideoGridFragment gridFragment;

    AdReloadListener(VideoGridFragment gridFragment) {
        this.gridFragment = gridFragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdRequest request = new AdRequest.Builder().build();
        this.gridFragment.adView.loadAd(request);
    }
}
