package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdFailureRetryListener extends AdListener {
	final AdHost host;
	
	AdFailureRetryListener(AdHost h) {
		host = h;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        host.adView.loadAd(edrequest);

	}
}
