/*
 * Asks for storage read and write permissions when clicked. It fills a CheckPermission with the
 * permissions, texts and a PermissionCallbackListener, and checks that the listener and
 * permissions are present. From Marshmallow on it hands the request to ShadowPermissionActivity
 * through intent extras; before that it reports a grant at once. Either way the result reaches the
 * activity through PermissionCallbackListener.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.captain_miao.grantap.CheckPermission;
import com.example.captain_miao.grantap.ShadowPermissionActivity;
import com.example.captain_miao.grantap.utils.PermissionUtils;

final class PermissionRequestListener implements View.OnClickListener {
	final PermissionActivity activity;
	
	PermissionRequestListener(PermissionActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		CheckPermission permissionCheck = new CheckPermission(activity.context);
        // Only the first entry of each of the activity's permission arrays is requested, one read
        // and one write.
        permissionCheck.permissions = new String[]{activity.readPermissions[0], activity.writePermissions[0]};
        permissionCheck.rationaleConfirmText = "Storage read and write permission";
        permissionCheck.denyMessage = "the permission denied";
        permissionCheck.permissionListener = new PermissionCallbackListener(this);
        if (permissionCheck.permissionListener == null) {
            throw new NullPointerException("You must setPermissionListener() on CheckPermission");
        }

        if (permissionCheck.permissions == null || permissionCheck.permissions.length == 0) {
            throw new NullPointerException("You must setPermissions() on CheckPermission");
        }

        if (PermissionUtils.isOverMarshmallow()) {
            Log.d("CheckPermission", "Marshmallow");

            // The listener goes to a static setter, since intent extras only carry parcelable or
            // serializable values; it is set before the activity starts.
            ShadowPermissionActivity.setPermissionListener(permissionCheck.permissionListener);
            Intent intent = new Intent(permissionCheck.context, ShadowPermissionActivity.class);
            intent.putExtra("permissions", permissionCheck.permissions);
            // rationaleMessage, settingButtonText and deniedDialogCloseText are not set in this
            // method, so whatever values CheckPermission starts them with are passed on.
            intent.putExtra("rationale_message", permissionCheck.rationaleMessage);
            intent.putExtra("rationale_confirm_text", permissionCheck.rationaleConfirmText);
            intent.putExtra("setting_button", permissionCheck.settingButtonText);
            intent.putExtra("deny_message", permissionCheck.denyMessage);
            intent.putExtra("denied_dialog_close_text", permissionCheck.deniedDialogCloseText);
            permissionCheck.context.startActivity(intent);
        } else {
            // Goes straight to PermissionCallbackListener.permissionGranted, which calls
            // updatePermissionState without showing any dialog.
            Log.d("CheckPermission", "pre Marshmallow");
            permissionCheck.permissionListener.permissionGranted();
        }
	}
}
