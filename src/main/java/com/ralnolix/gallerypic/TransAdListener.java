/*
 * When the ad is closed, stops ClipboardService and finishes TransActivity, so closing the ad ends
 * both.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class TransAdListener extends AdListener {
	final TransActivity activity;
	
	TransAdListener(TransActivity t) {
		activity = t;
		}

	@Override
	public final void onAdClosed() {
		 activity.stopService(new Intent(activity.getApplicationContext(), ClipboardService.class));
		 activity.finish();
	}
}
