/*
 * Holds one gallery grid cell and keeps its thumbnail ImageView, found once by id so that each
 * bind can load straight into it.
 */
package com.ralnolix.gallerypic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    final GalleryThumbAdapter adapter;
    public ImageView thumbnail;

    public ThumbnailHolder(GalleryThumbAdapter galleryThumbAdapter, View view) {
        super(view);
        this.adapter = galleryThumbAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
    }
}
