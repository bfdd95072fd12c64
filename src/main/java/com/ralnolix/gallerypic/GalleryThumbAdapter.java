/*
 * Adapter that shows one centre-cropped thumbnail for each file path in a RecyclerView grid. Each
 * bind turns the path at that position into a file Uri and hands it to Glide, which loads it into
 * the holder's ImageView and caches it on disk.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

public final class GalleryThumbAdapter extends RecyclerView.Adapter {
    /**
     * These hold only the most recently bound item, because each bind overwrites them, so they do
     * not describe any particular visible cell.
     */
    File currentFile;
    Uri currentUri;
    ArrayList paths = new ArrayList();
    private Context context;

    public GalleryThumbAdapter(Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new ThumbnailHolder(this, LayoutInflater.from(group.getContext()).inflate(R.layout.gallery_thumbnails, group, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumb = (ThumbnailHolder) holder;
        // Each list element must be a String path, because any other type fails this cast.
        this.currentFile = new File((String) this.paths.get(position));
        this.currentUri = Uri.fromFile(this.currentFile);

        Glide.with(this.context)
                .load(this.currentUri)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(thumb.thumbnail);
    }
}
