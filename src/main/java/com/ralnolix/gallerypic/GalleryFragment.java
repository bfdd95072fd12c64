/*
 * Builds the picture gallery. It lists every file in the InstagramPics folder on external storage
 * and shows their paths in a two-column grid through GalleryThumbAdapter. Touches on the grid go
 * to a SlideshowOpener, and a banner ad is loaded with GalleryAdListener retrying it on failure.
 * adapter and rootView are static, so each new view replaces the ones other classes read.
 */
package com.ralnolix.gallerypic;

import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public final class GalleryFragment extends Fragment {
	/**
	 * Reassigned on each onCreateView to the adapter built for that view.
	 */
	public static GalleryThumbAdapter adapter;
    private RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
    public static View rootView;
    AdView adView;
	/**
	 * Absolute paths of the listed files, in the order listFiles returns them, which is not
	 * sorted.
	 */
	ArrayList imagePaths = new ArrayList<>();
    File[] files;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_glide_images, container, false);
        // Locks the activity to portrait while this screen is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adView = (AdView) rootView.findViewById(R.id.imageads);
        AdRequest edrequest = new AdRequest.Builder().build();
        adView.loadAd(edrequest);
        adView.setAdListener(new GalleryAdListener(this));
        File directory = new File(Environment.getExternalStorageDirectory(),
                "InstagramPics");

        // When the InstagramPics folder is missing or can't be listed, the gallery shows an empty
        // grid.
        if (directory.isDirectory()) {
            files = directory.listFiles();
            if (files != null) {
                // Every entry is added, including subfolders and non-image files.
                for (File file : files) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }

        adapter = new GalleryThumbAdapter(getContext(), imagePaths);

        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView,
                new SlideshowOpener(this)));
        return rootView;
    }
}
