/*
 * Stops ClipboardService, cancels notification 1 on its manager and returns the home screen to the
 * deactivated look. It restores the logo that the start animation shrank and faded, then shows the
 * interstitial ad if one is loaded.
 */
package com.ralnolix.gallerypic;

import android.content.Intent;
import android.view.View;

final class ServiceStopListener implements View.OnClickListener {
	final HomeFragment home;
	
	ServiceStopListener(HomeFragment h) {
		home = h;
	}

	@Override
	public void onClick(View v) {
		home.getActivity().stopService(new Intent(home.getContext(), ClipboardService.class));

        // Null check covers a manager that was never set.
        if (ClipboardService.notificationManager != null)
            ClipboardService.notificationManager.cancel(1);

        home.activatedLogoButton.setVisibility(View.INVISIBLE);
        home.activatedLogoButton.setClickable(false);
        home.logoButton.setVisibility(View.VISIBLE);
        home.logoButton.setClickable(true);
        home.explosionField.clear();
        home.statusText.animateText(" DE-Activated.");
        // With no saved view, the logo is looked up in the last created home view through the
        // static HomeFragment.rootView and saved for later clicks.
        if (SharedState.animatedView != null) {
            SharedState.animatedView.setScaleX(1);
            SharedState.animatedView.setScaleY(1);
            SharedState.animatedView.setAlpha(1);
            SharedState.animatedView.setVisibility(View.VISIBLE);
        } else {
            SharedState.animatedView = HomeFragment.rootView.findViewById(R.id.logo);
            SharedState.animatedView.setScaleX(1);
            SharedState.animatedView.setScaleY(1);
            SharedState.animatedView.setAlpha(1);
            SharedState.animatedView.setVisibility(View.VISIBLE);
        }
         if(ClipboardService.interstitialAd != null && ClipboardService.interstitialAd.isLoaded()) {
        	 ClipboardService.interstitialAd.show();
        }
	}
}
