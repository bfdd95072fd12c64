/*
 * Stand-in for the ad SDK, which no registry serves; an ad service is not rebuilt here.
 * A banner that shows nothing and calls no listener by itself.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Loads nothing, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
