/*
 * Stand-in for the grantap runtime-permission helper, which no registry serves: a small working
 * replacement with the members that the app calls, under the names it calls them by.
 */
package com.example.captain_miao.grantap.a;

/**
 * Hears the answer: a() when every permission was granted, b() when one was denied.
 */
public interface a_2 {
    void a();

    void b();
}
