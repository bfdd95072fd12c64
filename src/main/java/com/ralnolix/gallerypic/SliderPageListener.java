/*
 * Keeps the slideshow counter in step with the pager. Only page selection is handled, passing the
 * new zero-based index to ImageSliderFragment.updateCounter, and the scroll callbacks are left
 * empty.
 */
package com.ralnolix.gallerypic;

import android.support.v4.view.ViewPager;

final class SliderPageListener implements ViewPager.OnPageChangeListener {
    final ImageSliderFragment fragment;

    SliderPageListener(ImageSliderFragment imageSliderFragment) {
        this.fragment = imageSliderFragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.updateCounter(position);
    }
}
