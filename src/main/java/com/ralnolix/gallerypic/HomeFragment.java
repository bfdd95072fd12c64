/*
 * Builds the home screen, whose two logo buttons reflect whether ClipboardService is running: the
 * plain logo starts it through ServiceStartListener and the activated logo stops it through
 * ServiceStopListener. The running state is found by scanning the running services each time the
 * view is created, and the status text and activated logo are set to match. Other buttons open the
 * guide and launch the app named by package. rootView is static so ServiceStopListener can find
 * the logo when SharedState.animatedView is null.
 */
package com.ralnolix.gallerypic;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hanks.htextview.HTextView;

import tyrantgit.explosionfield.ExplosionField;

public final class HomeFragment extends Fragment {
    public static View rootView;
    HTextView statusText;
    ImageButton logoButton;
    ImageButton activatedLogoButton;
    Button instaButton;
    ExplosionField explosionField;
    AdView adView;
    ImageButton homeGuideButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ome, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Attaches an explosion overlay to the activity window; ServiceStartListener draws its
        // animation on it and the stop path clears it.
        explosionField = ExplosionField.attach2Window(getActivity());
        statusText = (HTextView) rootView.findViewById(R.id.activatetext);
        logoButton = (ImageButton) rootView.findViewById(R.id.logo);
        activatedLogoButton = (ImageButton) rootView.findViewById(R.id.logo1);
        instaButton = (Button) rootView.findViewById(R.id.insta);
        homeGuideButton = (ImageButton) rootView.findViewById(R.id.homeguide);
        adView = (AdView) rootView.findViewById(R.id.homepage);
        AdRequest edrequest = new AdRequest.Builder().build();
        adView.loadAd(edrequest);
        adView.setAdListener(new HomeAdListener(this));
        boolean status = false;

        // Asks for up to Integer.MAX_VALUE entries, so no running service is cut off; the loop
        // stops at the first ClipboardService match.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getActivity().
                getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (ClipboardService.class.getName().equals(service.service.getClassName())) {
               status = true;
                break;
            }
        }

        if (status == true) {
            statusText.animateText("Activated");
            activatedLogoButton.setVisibility(View.VISIBLE);
            activatedLogoButton.setClickable(true);
        } else {
            statusText.animateText("DE-Activated");
            activatedLogoButton.setVisibility(View.INVISIBLE);
            activatedLogoButton.setClickable(false);
            // Removes any explosion animation left on the overlay.
            explosionField.clear();
        }

        instaButton.setOnClickListener(new InstagramLaunchListener(this));
        homeGuideButton.setOnClickListener(new GuideOpenListener(this));
        logoButton.setOnClickListener(new ServiceStartListener(this));
        activatedLogoButton.setOnClickListener(new ServiceStopListener(this));
        return rootView;
    }
}
