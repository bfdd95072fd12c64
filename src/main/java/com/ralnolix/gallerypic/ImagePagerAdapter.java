/*
 * Pager adapter for the full-screen slideshow that reads its page count and paths from the owning
 * ImageSliderFragment. Each page inflates a layout, loads the file at that index into a
 * TouchImageView through Glide, and adds the page to the pager. destroyItem removes the page
 * again. isViewFromObject can compare by identity because the page view itself is the key object
 * that instantiateItem returns.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public final class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;

    final ImageSliderFragment fragment;

    public ImagePagerAdapter(ImageSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return this.fragment.imagePaths.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        this.inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = this.inflater.inflate(R.layout.image_full_screen, view, false);
        TouchImageView zoomView = (TouchImageView) imageLayout.findViewById(R.id.auto_zoomin_image_view);
        // This also records the page's file and Uri on the fragment. The pager builds neighbouring
        // pages ahead of time, so these fields hold the last page built, which is not necessarily
        // the one shown.
        this.fragment.currentFile = new File((String) this.fragment.imagePaths.get(position));
        this.fragment.currentUri = Uri.fromFile(this.fragment.currentFile);
        Glide.with(this.fragment.getActivity())
                .load(this.fragment.currentUri)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(zoomView);
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public final void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
