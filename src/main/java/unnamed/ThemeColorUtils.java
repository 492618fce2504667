/*
 * Resolves theme colours for AppCompat-style widgets. Both resolvers write the attribute into slot
 * 0 of the shared tmpStateArray just before obtaining attributes. A disabled colour comes from a
 * stateful colour list when one exists; otherwise the base colour's alpha is scaled by a float
 * read from the theme. A separate check logs a message when the theme lacks a required attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColorUtils {
    public static final ThreadLocal<TypedValue> typedValueHolder;
    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public static final int[] tmpStateArray;

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(AppCompatStyleable.THEME);
        try {
            // Only logs when the attribute is absent and never throws.
            if (!a.hasValue(117)) {
                io.sentry.android.core.c1.c("ThemeUtils",
                        "View " + String.valueOf(view.getClass())
                        + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the check throws.
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int colorAttr) {
        int result;
        ColorStateList csl = resolveColorStateList(context, colorAttr);
        // A stateful list answers with its colour for the disabled state and falls back to its
        // default colour, e.g. a selector with no disabled entry.
        if (csl != null && csl.isStateful()) {
            result = csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        } else {
            // The TypedValue is cached per thread and created lazily on first use.
            TypedValue tv = typedValueHolder.get();
            if (tv == null) {
                tv = new TypedValue();
                typedValueHolder.set(tv);
            }

            // The resolved attribute is read as a float and applied as an alpha multiplier.
            context.getTheme().resolveAttribute(16842803, tv, true);
            float disabledAlpha = tv.getFloat();
            int baseColor = resolveColor(context, colorAttr);
            // For example, base alpha 255 with multiplier 0.38 gives round(96.9) = 97; only the
            // alpha channel changes.
            int alpha = Math.round(Color.alpha(baseColor) * disabledAlpha);
            result = ColorHelper.setAlpha(baseColor, alpha);
        }

        return result;
    }

    public static int resolveColor(Context context, int attr) {
        int[] tmpArray = tmpStateArray;
        tmpArray[0] = attr;
        TintedAttributes a = TintedAttributes.obtain(context, null, tmpArray);

        int color;
        try {
            // An unset attribute yields 0, which is fully transparent black.
            color = a.array.getColor(0, 0);
        } finally {
            a.recycle();
        }

        return color;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        int[] tmpArray = tmpStateArray;
        tmpArray[0] = attr;
        TintedAttributes a = TintedAttributes.obtain(context, null, tmpArray);

        ColorStateList colorStateList;
        try {
            // A null result is treated by getDisabledThemeColor like a list that is not stateful.
            colorStateList = a.getColorStateList(0);
        } finally {
            a.recycle();
        }

        return colorStateList;
    }

    static {
        typedValueHolder = new ThreadLocal<>();
        // Each array holds one state id; a negated id, as in the disabled set, matches when that
        // state is absent.
        DISABLED_STATE_SET = new int[]{-16842910};
        FOCUSED_STATE_SET = new int[]{16842908};
        PRESSED_STATE_SET = new int[]{16842919};
        CHECKED_STATE_SET = new int[]{16842912};
        EMPTY_STATE_SET = new int[0];
        tmpStateArray = new int[1];
    }
}
