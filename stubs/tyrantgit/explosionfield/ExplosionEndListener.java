/*
 * Stand-in for the explosionfield animation library, which no registry serves; its particle
 * renderer is not rebuilt: the snapshot of the view just fades out where the view was.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Drops an ended explosion from its field. */
public final class ExplosionEndListener extends AnimatorListenerAdapter {
    private final ExplosionField field;

    public ExplosionEndListener(ExplosionField field) {
        this.field = field;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        field.mExplosions.remove(animation);
        field.invalidate();
    }
}
