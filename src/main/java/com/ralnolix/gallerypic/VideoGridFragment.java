/*
 * Shows a two-column grid of video thumbnails, one for each entry in the InstagramVideos folder on
 * external storage, with a banner ad that reloads after failures. onCreateView collects the
 * absolute paths into videoPaths and hands them to VideoThumbAdapter. Taps go through
 * VideoTouchListener to VideoItemClickListener, which replaces the container with a
 * VideoPlayerFragment. The inflated root is kept in a static field so that the listener can pass
 * it along.
 */
package com.ralnolix.gallerypic;

import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public final class VideoGridFragment extends android.support.v4.app.Fragment {
    /**
     * These are static, so each new instance overwrites the view and adapter for all code that
     * reads them.
     */
    public static View view;
    public static VideoThumbAdapter adapter;
    File[] files;
    RecyclerView.LayoutManager layoutManager;
    AdView adView;
    private RecyclerView recyclerView;
    ArrayList videoPaths = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_glide_videos, group, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_video);
        this.adView = (AdView) view.findViewById(R.id.videopage);
        AdRequest request = new AdRequest.Builder().build();
        this.adView.loadAd(request);
        this.adView.setAdListener(new AdReloadListener(this));
        File dir = new File(Environment.getExternalStorageDirectory(), "InstagramVideos");
        // Only a directory is listed; if the folder is missing or can't be listed, videoPaths
        // stays empty and the grid shows nothing.
        if (dir.isDirectory()) {
            this.files = dir.listFiles();
            int count = this.files == null ? 0 : this.files.length;
            // Entries are added in whatever order listFiles returns them, and subfolders are
            // included as well as files.
            for (int i = 0; i < count; i++) {
                File file = this.files[i];
                this.videoPaths.add(file.getAbsolutePath());
            }
        }
        adapter = new VideoThumbAdapter(getContext(), this.videoPaths, getActivity());
        this.layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(adapter);
        // VideoItemClickListener receives this fragment so it can reach the activity and the path
        // list when a cell is tapped.
        this.recyclerView.addOnItemTouchListener(new VideoTouchListener(getContext(), this.recyclerView, new VideoItemClickListener(this)));
        return view;
    }
}
