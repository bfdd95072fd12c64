/*
 * Retries the interstitial ad kept in the static ClipboardService.interstitialAd with a new
 * default request whenever loading fails.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class ServiceAdListener extends AdListener {
	final ClipboardService service;
	
	ServiceAdListener(ClipboardService s){
		service = s;
		}

	@Override
	public void onAdFailedToLoad(int error) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        ClipboardService.interstitialAd.loadAd(edrequest);
	}
}
