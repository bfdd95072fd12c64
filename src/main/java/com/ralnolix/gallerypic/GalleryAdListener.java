/*
 * Retries the gallery fragment's banner ad on each load failure by loading a new default AdRequest
 * into the same view.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class GalleryAdListener extends AdListener {
	final GalleryFragment fragment;
	
	GalleryAdListener(GalleryFragment f) {
		fragment = f;
	}

	@Override
	public void onAdFailedToLoad(int error) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        fragment.adView.loadAd(edrequest);
	}
}
