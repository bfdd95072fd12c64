/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls, under the names it calls them by.
 */
package com.example.captain_miao.grantap.b;

import android.os.Build;

public final class a_2 {
    private a_2() {
    }

    /** True from Android 6 (API 23) on, where permissions are asked for at run time. */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
