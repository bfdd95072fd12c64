package com.ralnolix.gallerypic;

/**
 * Both callbacks make the same call, so the outcome is not passed on to PermissionActivity.
 */
final class PermissionCallbackListener implements com.example.captain_miao.grantap.a.a_2 {
	final PermissionRequestListener listener;
	
	PermissionCallbackListener(PermissionRequestListener l) {
		listener = l;
	}
	
	@Override
	public final void a() {
      PermissionActivity.onPermissionResult(listener.activity);
	}

	@Override
	public final void b() {
		PermissionActivity.onPermissionResult(listener.activity);
	}
}
