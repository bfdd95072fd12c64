/*
 * Reloads the home fragment's banner with a new default AdRequest whenever a load fails.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class HomeAdListener extends AdListener {
	final HomeFragment home;
	
	HomeAdListener(HomeFragment h) {
		home = h;
	}

	@Override
	public void onAdFailedToLoad(int error) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        home.adView.loadAd(edrequest);
	}
}
