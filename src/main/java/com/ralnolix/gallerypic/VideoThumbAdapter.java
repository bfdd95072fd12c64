/*
 * Adapter for the video grid. Each bind turns the path at its position into a file Uri and has
 * Glide decode a frame from that video into the holder's ImageView as an ARGB_8888 bitmap. The
 * decoder is built on every bind around Glide's shared bitmap pool, so frame bitmaps can be drawn
 * from that pool.
 */
package com.ralnolix.gallerypic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import java.io.File;
import java.util.ArrayList;

public final class VideoThumbAdapter extends RecyclerView.Adapter {
    /**
     * Column projections that name the media store's data and id columns.
     */
    public static String[] dataProjection = new String[]{"_data"};

    public static String[] idProjection = new String[]{"_id"};

    /**
     * Overwritten on every bind, so they reflect only the last item bound.
     */
    File currentFile;
    Uri currentUri;

    ArrayList paths = new ArrayList();
    private Activity activity;
    private Context context;

    public VideoThumbAdapter(Context context, ArrayList paths2, Activity activity) {
        this.context = context;
        this.paths = paths2;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new VideoThumbnailHolder(this, LayoutInflater.from(group.getContext()).inflate(R.layout.video_thumbnails, group, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoThumbnailHolder videoThumb = (VideoThumbnailHolder) holder;
        this.currentFile = new File((String) this.paths.get(i));
        this.currentUri = Uri.fromFile(this.currentFile);

        BitmapPool videoPool = Glide.get(this.context).getBitmapPool();

        // VideoBitmapDecoder extracts a frame from the video file, and the wrapper supplies it
        // with a file descriptor and the pool to take bitmaps from.
        FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(), videoPool, DecodeFormat.PREFER_ARGB_8888);
        Glide.with(this.context).load(this.currentUri).asBitmap().videoDecoder(decoder).into(videoThumb.thumbnail);
    }
}
