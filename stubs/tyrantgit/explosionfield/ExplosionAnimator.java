/*
 * Stand-in for the explosionfield animation library, which no registry serves; its particle
 * renderer is not rebuilt: the snapshot of the view just fades out where the view was.
 */
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ExplosionAnimator extends ValueAnimator {
    public static final long DEFAULT_DURATION = 1024;
    private final Paint paint = new Paint();
    private final Bitmap bitmap;
    private final Rect bound;

    public ExplosionAnimator(final View container, Bitmap bitmap, Rect bound) {
        this.bitmap = bitmap;
        this.bound = new Rect(bound);
        setFloatValues(0f, 1f);
        setDuration(DEFAULT_DURATION);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                container.invalidate();
            }
        });
    }

    void draw(Canvas canvas) {
        paint.setAlpha((int) (255 * (1f - getAnimatedFraction())));
        canvas.drawBitmap(bitmap, null, bound, paint);
    }
}
