/*
 * Static flags and the last animated logo view, shared across listeners.
 */
package com.ralnolix.gallerypic;

import android.view.View;

public final class SharedState {
    public static Boolean picturesRequested = false;
    public static View animatedView = null;
    public static Boolean videosRequested = false;
}
