/*
 * Builds the color lists used for ripple effects from a supplied ColorStateList, and checks that
 * its default color will not be transparent on older Android versions.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public final class RippleColors {
    public static final int[] STATE_PRESSED = {16842919};
    public static final int[] STATE_FOCUSED = {16842908};
    public static final int[] STATE_SELECTED_PRESSED = {16842913, 16842919};
    public static final int[] STATE_SELECTED = {16842913};
    public static final int[] STATE_ENABLED_PRESSED = {16842910, 16842919};
    public static final String TAG = RippleColors.class.getSimpleName();

    public static ColorStateList buildStateColorList(ColorStateList colorStateList) {
        // Selected states take the selected-pressed color, focused states the focused color, and
        // every other state the pressed color, each with its alpha doubled by stateColor.
        return new ColorStateList(new int[][]{STATE_SELECTED, STATE_FOCUSED, StateSet.NOTHING}, new int[]{stateColor(colorStateList, STATE_SELECTED_PRESSED), stateColor(colorStateList, STATE_FOCUSED), stateColor(colorStateList, STATE_PRESSED)});
    }

    public static ColorStateList ensureNonTransparentDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        // A warning is logged only up to O_MR1, and only when the default color is transparent
        // while the enabled-pressed color is not; the list is returned unchanged either way.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            io.sentry.android.core.d1.e(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    public static int stateColor(ColorStateList colorStateList, int[] states) {
        // A null list yields color 0. For example, an alpha of 100 becomes 200, while an alpha of
        // 200 is capped at 255.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(states, colorStateList.getDefaultColor()) : 0;
        // doubled alpha, capped at fully opaque
        return ColorHelpers.withAlpha(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }
}
