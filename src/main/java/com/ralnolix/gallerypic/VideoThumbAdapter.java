package com.ralnolix.gallerypic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.ds;
import android.support.v7.widget.eq;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.a.a.b_2;
import com.a.a.d_2;
import com.a.a.h_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter for video files; paths holds absolute file paths, bound by position.
 */
public final class VideoThumbAdapter extends ds {
    public static String[] dataProjection = new String[]{"_data"};

    public static String[] idProjection = new String[]{"_id"};

    File currentFile;
    Uri currentUri;

    ArrayList paths = new ArrayList();
    private Activity activity;
    private Context context;

    public VideoThumbAdapter(Context context, ArrayList paths2, Activity activity) {
        this.context = context;
        // Keeps the caller's list itself, so adapter positions match the videoPaths indices used
        // when a video is tapped.
        this.paths = paths2;
        this.activity = activity;
    }

    @Override
    public final int a() {
        return this.paths.size();
    }

    @Override
    public final eq a(ViewGroup group, int i) {
        return new VideoThumbnailHolder(this, LayoutInflater.from(group.getContext()).inflate(R.layout.video_thumbnails, group, false));
    }

    @Override
    public final void a(eq holder, int i) {
        VideoThumbnailHolder videoThumb = (VideoThumbnailHolder) holder;
        this.currentFile = new File((String) this.paths.get(i));
        this.currentUri = Uri.fromFile(this.currentFile);

        com.a.a.d.b.a.e videoPool = h_2.a(this.context).b;

        com.a.a.d.d.a.k transf = new com.a.a.d.d.a.k(new com.a.a.d.d.a.aa((byte) 0), videoPool, com.a.a.d.a_2.PREFER_ARGB_8888);
        d_2 requestvar = h_2.b(this.context).a(this.currentUri);
        new b_2(requestvar, requestvar.a, requestvar.b, requestvar.c).a(transf).a(videoThumb.thumbnail);
    }
}
