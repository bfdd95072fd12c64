/*
 * Stand-in for the explosionfield animation library, which no registry serves; its particle
 * renderer is not rebuilt: the snapshot of the view just fades out where the view was.
 */
package tyrantgit.explosionfield;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static Bitmap createBitmapFromView(View view) {
        // A view not laid out yet still gives a bitmap, of one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        // The library hands back an ImageView's bitmap drawable as is; this stub always draws the
        // view.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
