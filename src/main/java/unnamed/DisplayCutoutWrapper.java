/*
 * Wraps a platform DisplayCutout and compares, hashes and prints by delegating to it. The nested
 * classes hold static pass-throughs to DisplayCutout methods: bounding rects and safe insets,
 * waterfall insets, and the cutout path. Waterfall insets are read from the platform only on API
 * 30 (R) and later; older versions get empty insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.List;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    /**
     * Static pass-throughs for the bounding rectangles and the four safe insets.
     */
    public static final class CutoutMetrics {
        public static List<Rect> getBoundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    public static final class WaterfallAccess {
        public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
            return displayCutout.getWaterfallInsets();
        }
    }

    /**
     * Returns the platform's outline path for the cutout.
     */
    public static final class PathAccess {
        public static Path getCutoutPath(DisplayCutout displayCutout) {
            return displayCutout.getCutoutPath();
        }
    }

    /**
     * The cutout must be non-null, because equals, hashCode and getWaterfallInsets call it
     * directly.
     */
    public DisplayCutoutWrapper(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final androidx.core.graphics.Insets getWaterfallInsets() {
        // Before R the platform has no waterfall insets, so this returns Insets.NONE (all zero)
        // without touching the cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return androidx.core.graphics.Insets.NONE;
        }
        // Converts the platform Insets into the androidx Insets type.
        return androidx.core.graphics.Insets.toCompatInsets(WaterfallAccess.getWaterfallInsets(this.cutout));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then defers to DisplayCutout.equals on the two wrapped
        // cutouts.
        if (obj != null && DisplayCutoutWrapper.class == obj.getClass()) {
            return this.cutout.equals(((DisplayCutoutWrapper) obj).cutout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
