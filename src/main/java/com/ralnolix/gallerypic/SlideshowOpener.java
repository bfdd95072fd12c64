/*
 * Opens the slideshow for a tapped gallery item. It bundles the host's image path list and the
 * tapped position under the keys ImageSliderFragment reads, then shows the dialog with the tag
 * "slideshow".
 */
package com.ralnolix.gallerypic;

import android.os.Bundle;

final class SlideshowOpener implements ItemClickListener {
    final GalleryFragment host;

    SlideshowOpener(GalleryFragment galleryFragment) {
        this.host = galleryFragment;
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", this.host.imagePaths);
        bundle.putInt("position", position);
        android.support.v4.app.FragmentTransaction transaction = this.host.getActivity().getSupportFragmentManager().beginTransaction();
        ImageSliderFragment slideshow = ImageSliderFragment.newInstance();
        slideshow.setArguments(bundle);
        slideshow.show(transaction, "slideshow");
    }
}
