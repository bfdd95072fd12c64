/*
 * Retries the host activity's banner on every load failure by loading a fresh, default AdRequest
 * into it.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdFailureRetryListener extends AdListener {
	final MainActivity host;
	
	AdFailureRetryListener(MainActivity h) {
		host = h;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        host.adView.loadAd(edrequest);

	}
}
