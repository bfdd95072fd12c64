/*
 * Starts MainActivity from the permission screen on click; the permission screen itself is not
 * finished.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.view.View;

final class OpenMainListener implements View.OnClickListener {
	final PermissionActivity activity;
	
	OpenMainListener(PermissionActivity p) {
		activity = p;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MainActivity.class);
	    activity.startActivity(intent);
	}
}
