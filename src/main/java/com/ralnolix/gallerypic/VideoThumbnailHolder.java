/*
 * Holds one video grid cell and keeps its thumbnail ImageView, found once by id so that each bind
 * can load straight into it.
 */
package com.ralnolix.gallerypic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public final class VideoThumbnailHolder extends RecyclerView.ViewHolder {
    final VideoThumbAdapter adapter;
    public ImageView thumbnail;

    public VideoThumbnailHolder(VideoThumbAdapter videoThumbAdapter, View view) {
        super(view);
        this.adapter = videoThumbAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.video_thumbnail);
    }
}
