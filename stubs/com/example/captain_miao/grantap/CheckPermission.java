/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls, under the names it calls them by.
 */
package com.example.captain_miao.grantap;

import android.content.Context;

/**
 * What to ask for: a is the asking context, b the listener, c the permissions, d to h the texts
 * that the permission screen is started with.
 */
public class CheckPermission {
    public Context a;
    public com.example.captain_miao.grantap.a.a_2 b;
    public String[] c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    public CheckPermission(Context context) {
        a = context;
    }
}
