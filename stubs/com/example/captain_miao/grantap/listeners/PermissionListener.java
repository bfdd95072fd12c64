/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls.
 */
package com.example.captain_miao.grantap.listeners;

/**
 * Hears the answer: permissionGranted() when every permission was granted, permissionDenied()
 * when one was denied.
 */
public interface PermissionListener {
    void permissionGranted();

    void permissionDenied();
}
