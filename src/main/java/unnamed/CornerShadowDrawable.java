/*
 * Draws nothing and ignores alpha and color filter changes. getOpacity returns DEFAULT_ALPHA,
 * which is 0 (PixelFormat.UNKNOWN), and COS_45_DEGREES holds cos 45°, about 0.7071.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class CornerShadowDrawable extends Drawable {
    public static final int DEFAULT_ALPHA;
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    static {
        DEFAULT_ALPHA = 0;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getOpacity() {
        return DEFAULT_ALPHA;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
