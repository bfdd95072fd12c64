/*
 * Reloads the video player's banner with a new default AdRequest each time a load fails, with no
 * delay or limit.
 */
package com.ralnolix.gallerypic;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class VideoAdListener extends AdListener {
	final VideoPlayerFragment fragment;
	
	VideoAdListener(VideoPlayerFragment v) {
		fragment = v;
	}
	
	@Override
	public void onAdFailedToLoad(int error) {
			AdRequest edrequest = new AdRequest.Builder().build();
	        fragment.adView.loadAd(edrequest);

	}
}
