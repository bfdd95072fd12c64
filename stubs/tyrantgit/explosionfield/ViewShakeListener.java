/*
 * Stand-in for the explosionfield animation library, which no registry serves; its particle
 * renderer is not rebuilt: the snapshot of the view just fades out where the view was.
 */
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

/** Shakes the view while the expand runs, less and less, back to its place at the end. */
public final class ViewShakeListener implements ValueAnimator.AnimatorUpdateListener {
    private final Random random = new Random();
    private final View view;

    public ViewShakeListener(ExplosionField field, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float shake = 0.05f * (1f - animation.getAnimatedFraction());
        view.setTranslationX((random.nextFloat() - 0.5f) * view.getWidth() * shake);
        view.setTranslationY((random.nextFloat() - 0.5f) * view.getHeight() * shake);
    }
}
