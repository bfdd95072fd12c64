/*
 * Opens the system screen for drawing over other apps, scoped by the package: URI to this app.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

final class OverlayPermissionListener implements View.OnClickListener {
	final PermissionActivity activity;
	
	OverlayPermissionListener(PermissionActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		  Intent i = null;
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	            i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
	        }
        // Below M there is no such screen: the overlay right comes with the install.
        if (i != null) {
            activity.startActivity(i);
        }
        // The button turns green on every click, whether or not the right was granted or a screen
        // was shown.
        activity.screenButton.setTextColor(Color.GREEN);
	}
}
