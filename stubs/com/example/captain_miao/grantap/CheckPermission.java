/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls.
 */
package com.example.captain_miao.grantap;

import android.content.Context;

import com.example.captain_miao.grantap.listeners.PermissionListener;

/**
 * What to ask for, and the texts that the permission screen is started with.
 */
public class CheckPermission {
    public Context context;
    public PermissionListener permissionListener;
    public String[] permissions;
    public String rationaleConfirmText;
    public String rationaleMessage;
    public String denyMessage;
    public String deniedDialogCloseText;
    public String settingButtonText;

    public CheckPermission(Context context) {
        this.context = context;
    }
}
