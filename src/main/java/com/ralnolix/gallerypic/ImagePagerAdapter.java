package com.ralnolix.gallerypic;

import android.net.Uri;
import android.support.v4.view.bd;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.h_2;

import java.io.File;

public final class ImagePagerAdapter extends bd {
    private LayoutInflater inflater;

    final ImageSliderFragment fragment;

    public ImagePagerAdapter(ImageSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int a() {
        // The page count comes from the slider's imagePaths, so that list must be set before this
        // adapter is attached.
        return this.fragment.imagePaths.size();
    }

    @Override
    public final Object a(ViewGroup view, int position) {
        this.inflater = (LayoutInflater) this.fragment.g().getSystemService("layout_inflater");
        View imageLayout = this.inflater.inflate(R.layout.image_full_screen, view, false);
        TouchImageView zoomView = (TouchImageView) imageLayout.findViewById(R.id.auto_zoomin_image_view);
        this.fragment.currentFile = new File((String) this.fragment.imagePaths.get(position));
        this.fragment.currentUri = Uri.fromFile(this.fragment.currentFile);
        h_2.a(this.fragment.g())
                .a(this.fragment.currentUri)
                .d()
                .e()
                .b(com.a.a.d.b.e.ALL)
                .a(zoomView);
        // The page view is added to the container and returned as its own key; removal and
        // matching below rely on that.
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public final void a(ViewGroup view, Object object) {
        view.removeView((View) object);
    }

    @Override
    public final boolean a(View view, Object object) {
        return view == ((View) object);
    }
}
