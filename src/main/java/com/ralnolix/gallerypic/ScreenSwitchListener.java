/*
 * Swaps the main container's fragment according to which navigation button was clicked.
 */
package com.ralnolix.gallerypic;

import android.support.v4.app.Fragment;
import android.view.View;

final class ScreenSwitchListener implements View.OnClickListener {
	final MainActivity activity;

	ScreenSwitchListener(MainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// A new fragment on every click, so each screen reads its folder again.
		Fragment screen;
		if (v.getId() == R.id.pictures) {
			screen = new GalleryFragment();
		} else if (v.getId() == R.id.videos) {
			screen = new VideoGridFragment();
		} else {
			screen = new HomeFragment();
		}
		// replace without addToBackStack, so Back does not return to the previous screen.
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
	}
}
