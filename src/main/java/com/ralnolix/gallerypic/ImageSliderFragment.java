/*
 * Full-screen dialog that pages through the image paths passed in its arguments, starting at a
 * given index and showing an "n of total" counter and a banner ad. Its arguments must hold a
 * serializable list under "images" and an int under "position". onCreateView reads them, attaches
 * ImagePagerAdapter and SliderPageListener, and jumps to the start page.
 */
package com.ralnolix.gallerypic;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ImageSliderFragment extends android.support.v4.app.DialogFragment {
    /**
     * Shared with ImagePagerAdapter, which overwrites them for each page it builds.
     */
    File currentFile;
    Uri currentUri;
    AdView adView;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private TextView countLabel;
    private String logTag = ImageSliderFragment.class.getSimpleName();
    ArrayList imagePaths;
    private int position = 0;
    /**
     * Forwards page selections to updateCounter, and exists from construction so that onCreateView
     * can register it.
     */
    ViewPager.OnPageChangeListener pageListener = new SliderPageListener(this);

    /**
     * Positions are zero-based, so index 0 in a list of 5 shows "1 of 5".
     */
    void updateCounter(int currentPosition) {
        this.countLabel.setText(currentPosition + 1 + " of " + this.imagePaths.size());
    }

    static ImageSliderFragment newInstance() {
        return new ImageSliderFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.image_slider, group, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.adView = (AdView) root.findViewById(R.id.fullimage);
        AdRequest request = new AdRequest.Builder().build();
        this.adView.loadAd(request);
        this.adView.setAdListener(new SliderAdReloadListener(this));
        this.viewPager = (ViewPager) root.findViewById(R.id.viewpager);
        this.countLabel = (TextView) root.findViewById(R.id.lbl_count);
        this.imagePaths = (ArrayList) getArguments().getSerializable("images");
        this.position = getArguments().getInt("position");
        Log.e(this.logTag, "position: " + this.position);
        Log.e(this.logTag, "images size: " + this.imagePaths.size());
        this.pagerAdapter = new ImagePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(this.pageListener);
        // Jumps to the start page without animation. The counter for that page is set directly,
        // and later changes come through pageListener.
        this.viewPager.setCurrentItem(this.position, false);
        updateCounter(this.position);
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the dialog opens full screen with
        // no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
