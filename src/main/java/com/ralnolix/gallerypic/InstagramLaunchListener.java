/*
 * Opens the app with the hard-coded package name; if it has no launch intent, as when not
 * installed, the click does nothing.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.view.View;

final class InstagramLaunchListener implements View.OnClickListener {
	final HomeFragment home;
	
	InstagramLaunchListener(HomeFragment hf) {
		home = hf;
	}

	@Override
	public void onClick(View arg0) {
		Intent launchIntent = home.getActivity().getPackageManager().
                getLaunchIntentForPackage("com.instagram.android");
        if (launchIntent != null) {
            home.startActivity(launchIntent);
        }
	}
}
