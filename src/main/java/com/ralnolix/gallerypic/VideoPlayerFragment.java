/*
 * Plays one file from a list of video paths, picked by position, with a MediaController for
 * controls and a banner ad. The list and position come from the three-argument constructor. When
 * the framework recreates the fragment through the empty constructor, they come from the arguments
 * bundle instead. The grid view passed in is hidden while the video plays.
 */
package com.ralnolix.gallerypic;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public final class VideoPlayerFragment extends Fragment {
    /**
     * Read back with getStringArrayList, so every entry must be a String.
     */
    private ArrayList videoList;
    private int position = 0;
    View rootView;
    VideoView videoView;
    MediaController mediaController;
    ImageView closeButton;
    FragmentTransaction transaction;
    File videoFile;
    AdView adView;
    Uri videoUri;
    View hiddenView;

    /**
     * Used by the framework on recreation; fields then come from getArguments() alone.
     */
    public VideoPlayerFragment() {
    }

    @SuppressLint("ValidFragment")
	public VideoPlayerFragment(ArrayList data, int pos, View gridView) {
        videoList = data;
        position = pos;
        hiddenView = gridView;
        // Also kept as arguments, which the framework hands to a fragment that it recreates.
        Bundle args = new Bundle();
        args.putStringArrayList("videoList", data);
        args.putInt("position", pos);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_video_player, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adView = (AdView) rootView.findViewById(R.id.videoads);
        AdRequest edrequest = new AdRequest.Builder().build();
		adView.loadAd(edrequest);
        adView.setAdListener(new VideoAdListener(this));
        // Null after recreation, since the view is not in the arguments.
        if (hiddenView != null)
            hiddenView.setVisibility(View.GONE);
        videoView = (VideoView) rootView.findViewById(R.id.videoView);
        closeButton = (ImageView) rootView.findViewById(R.id.cancelvideo);
        // Null when the empty constructor ran.
        if (videoList == null) {
            videoList = getArguments().getStringArrayList("videoList");
            position = getArguments().getInt("position");
        }
        // position must index the list; e.g. position 2 of three paths plays the third file.
        videoFile = new File((String) videoList.get(position));
        mediaController = new MediaController(getContext());
        videoUri = Uri.fromFile(videoFile);
        videoView.setVideoURI(videoUri);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);
        // A start() before preparation is recorded, and playback begins once the file is ready.
        videoView.start();
        closeButton.setOnClickListener(new VideoCloseListener(this));
        return rootView;
    }
}
