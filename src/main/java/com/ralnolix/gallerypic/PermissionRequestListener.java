package com.ralnolix.gallerypic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.captain_miao.grantap.CheckPermission;
import com.example.captain_miao.grantap.ShadowPermissionActivity;

/**
 * Asks for storage read and write through CheckPermission and reports either outcome to
 * PermissionActivity.
 */
final class PermissionRequestListener implements View.OnClickListener {
	final PermissionActivity activity;
	
	PermissionRequestListener(PermissionActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
      Context c = activity.context;
		CheckPermission permissionCheck = new CheckPermission(c);
        // Only the first entry of each permission array is requested.
        permissionCheck.c = new String[]{activity.readPermissions[0], activity.writePermissions[0]};
        permissionCheck.d = "Storage read and write permission";
        permissionCheck.f = "the permission denied";
        permissionCheck.b = new PermissionCallbackListener(this);
        // Both checks always pass here, because the listener and a two-entry array were just
        // assigned.
        if (permissionCheck.b == null) {
            throw new NullPointerException("You must setPermissionListener() on CheckPermission");
        }

        if (permissionCheck.c == null || permissionCheck.c.length == 0) {
            throw new NullPointerException("You must setPermissions() on CheckPermission");
        }

        if (com.example.captain_miao.grantap.b.a_2.a()) {
            Log.d("CheckPermission", "Marshmallow");

            ShadowPermissionActivity.a(permissionCheck.b);
            Intent intent = new Intent(permissionCheck.a, ShadowPermissionActivity.class);
            intent.putExtra("permissions", permissionCheck.c);
            intent.putExtra("rationale_message", permissionCheck.e);
            intent.putExtra("rationale_confirm_text", permissionCheck.d);
            intent.putExtra("setting_button", permissionCheck.h);
            intent.putExtra("deny_message", permissionCheck.f);
            intent.putExtra("denied_dialog_close_text", permissionCheck.g);
            permissionCheck.a.startActivity(intent);
        } else {
            // Goes straight to PermissionCallbackListener.a, which calls onPermissionResult
            // without showing any dialog.
            Log.d("CheckPermission", "pre Marshmallow");
            permissionCheck.b.a();
        }
	}
}
