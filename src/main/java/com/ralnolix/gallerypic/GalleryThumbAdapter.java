package com.ralnolix.gallerypic;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.ds;
import android.support.v7.widget.eq;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.a.a.h_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter for image files; each entry in paths is an absolute file path shown as one
 * thumbnail.
 */
public final class GalleryThumbAdapter extends ds {
    File currentFile;
    Uri currentUri;
    ArrayList paths = new ArrayList();
    private Context context;

    public GalleryThumbAdapter(Context context, ArrayList paths) {
        this.context = context;
        // Keeps the caller's list itself, not a copy.
        this.paths = paths;
    }

    @Override
    public final int a() {
        return this.paths.size();
    }

    @Override
    public final eq a(ViewGroup group, int i) {
        return new ThumbnailHolder(this, LayoutInflater.from(group.getContext()).inflate(R.layout.gallery_thumbnails, group, false));
    }

    @Override
    public final void a(eq holder, int position) {
        ThumbnailHolder thumb = (ThumbnailHolder) holder;
        // currentFile and currentUri hold only the most recently bound item.
        this.currentFile = new File((String) this.paths.get(position));
        this.currentUri = Uri.fromFile(this.currentFile);

        h_2.b(this.context)
                .a(this.currentUri)
                .d()
                .e()
                .b(com.a.a.d.b.e.ALL)
                .a(thumb.thumbnail);
    }
}
