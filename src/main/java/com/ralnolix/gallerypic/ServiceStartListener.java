/*
 * Starts ClipboardService when the plain logo is clicked, plays the explosion effect on that logo
 * and switches the home screen to its activated look. The clicked view is kept in
 * SharedState.animatedView for ServiceStopListener to restore.
 */
package com.ralnolix.gallerypic;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import tyrantgit.explosionfield.ExplosionAnimator;
import tyrantgit.explosionfield.ExplosionEndListener;
import tyrantgit.explosionfield.ExplosionField;
import tyrantgit.explosionfield.Utils;
import tyrantgit.explosionfield.ViewShakeListener;

final class ServiceStartListener implements View.OnClickListener {
	final HomeFragment home;
	
	ServiceStartListener(HomeFragment hf) {
		home = hf;
	}

	@Override
	public void onClick(View view) {
		SharedState.animatedView = view;
        home.getActivity().startService(new Intent(home.getContext(), ClipboardService.class));
        ExplosionField explosionField = home.explosionField;
        Rect loc = new Rect();
        // Converts the view's visible rect to the field's coordinates and widens it by
        // mExpandInset; e.g. left 300, field at 20, inset 32 gives left 248.
        view.getGlobalVisibleRect(loc);
        int[] p = new int[2];
        explosionField.getLocationOnScreen(p);
        loc.offset(-p[0], -p[1]);
        loc.inset(-explosionField.mExpandInset[0],
                -explosionField.mExpandInset[1]);
        // A 150 ms shake runs first. The view then shrinks and fades from 100 ms on, while the
        // explosion, also delayed 100 ms, plays over it.
        ValueAnimator expand = ValueAnimator.ofFloat(0, 1).setDuration(150);
        expand.addUpdateListener(new ViewShakeListener(explosionField, view));
        expand.start();
        view.animate().setDuration(150).setStartDelay(100).scaleX(0).scaleY(0)
                .alpha(0).start();
        // The bitmap is captured now, before the delayed shrink changes the view.
        Bitmap content = Utils.createBitmapFromView(view);
        ExplosionAnimator explosionAnimator = new ExplosionAnimator(explosionField, content, loc);
        explosionAnimator.addListener(new ExplosionEndListener(explosionField));
        explosionAnimator.setStartDelay(100);
        explosionAnimator.setDuration(ExplosionAnimator.DEFAULT_DURATION);
        explosionField.mExplosions.add(explosionAnimator);
        explosionAnimator.start();
        home.logoButton.setClickable(false);
        home.logoButton.setVisibility(View.INVISIBLE);
        home.statusText.animateText(" Activated.");
        home.activatedLogoButton.setClickable(true);
        home.activatedLogoButton.setVisibility(View.VISIBLE);
	}
}
