/*
 * Stand-in for the explosionfield animation library, which no registry serves; its particle
 * renderer is not rebuilt: the snapshot of the view just fades out where the view was.
 */
package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A view over the window's content that draws the running explosions.
 */
public class ExplosionField extends View {
    /**
     * Public here and changed by ExplosionEndListener; the library keeps this list private.
     */
    public final List<ExplosionAnimator> mExplosions = new ArrayList<>();
    /** How far an exploding view's rect grows on each side, horizontally and vertically. */
    public final int[] mExpandInset = new int[2];

    public ExplosionField(Context context) {
        super(context);
        // Truncates 32dp with this context's density, where the library rounds it with the system
        // density: at density 1.33 this gives 42 pixels, the library 43.
        mExpandInset[0] = mExpandInset[1] = (int) (32 * context.getResources().getDisplayMetrics().density);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void clear() {
        mExplosions.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }
}
