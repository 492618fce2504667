/*
 * Smooth scroller set to 100 ms per inch, four times slower than LinearSmoothScroller's default of
 * 25.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this gives 0.25 ms per pixel.
        return 100.0f / displayMetrics.densityDpi;
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
