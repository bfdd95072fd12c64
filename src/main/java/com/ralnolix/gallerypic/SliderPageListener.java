package com.ralnolix.gallerypic;

import android.support.v4.view.dg;

final class SliderPageListener implements dg {
    final ImageSliderFragment fragment;

    SliderPageListener(ImageSliderFragment imageSliderFragment) {
        this.fragment = imageSliderFragment;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int position, float positionOffset) {
    }

    @Override
    public void b(int position) {
        // Only this callback updates the counter; the other two ignore their arguments.
        this.fragment.updateCounter(position);
    }
}
