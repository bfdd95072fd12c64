/*
 * Passes the permission result back to the activity that PermissionRequestListener holds; grant
 * and denial both call updatePermissionState, which is not told which one occurred.
 */
package com.ralnolix.gallerypic;

import com.example.captain_miao.grantap.listeners.PermissionListener;

final class PermissionCallbackListener implements PermissionListener {
	final PermissionRequestListener listener;
	
	PermissionCallbackListener(PermissionRequestListener l) {
		listener = l;
	}
	
	@Override
	public final void permissionGranted() {
      listener.activity.updatePermissionState();
	}

	@Override
	public final void permissionDenied() {
		listener.activity.updatePermissionState();
	}
}
