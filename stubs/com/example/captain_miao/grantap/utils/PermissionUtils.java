/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls.
 */
package com.example.captain_miao.grantap.utils;

import android.os.Build;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True from Android 6 (API 23) on, where permissions are asked for at run time. */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
