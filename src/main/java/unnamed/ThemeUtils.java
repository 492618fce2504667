/*
 * Reads attributes from a theme. resolveThemeAttribute resolves an attribute into a fresh
 * TypedValue or returns null. The typed getters accept that value only when its type code matches;
 * otherwise they return the caller's default or, for the touch target, a dimension resource.
 * resolveOrThrow turns an unresolved attribute into an IllegalArgumentException that names the
 * requesting component.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.daltarel.freepik.R;

public final class ThemeUtils {

    public static boolean getBooleanFromTheme(Resources.Theme theme, int i, boolean z) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(theme, i);
        // Example: an unresolved attribute or a type other than 18 returns z; type 18 with data 0
        // gives false, and any other data gives true.
        return (resolveThemeAttribute == null || resolveThemeAttribute.type != 18)
                ? z
                : resolveThemeAttribute.data != 0;
    }

    public static int getIntFromTheme(Context context, int i, int i2) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context.getTheme(), i);
        return (resolveThemeAttribute == null || resolveThemeAttribute.type != 16)
                ? i2
                : resolveThemeAttribute.data;
    }

    public static int getMinTouchTargetSize(Context context) {
        Resources.Theme theme = context.getTheme();
        TypedValue resolveThemeAttribute = resolveThemeAttribute(theme, R.attr.minTouchTargetSize);
        // NaN marks a missing or mismatched attribute and sends the return to the
        // mtrl_min_touch_target_size resource; either value is truncated to int, so 47.9 becomes
        // 47.
        float dimension =
                (resolveThemeAttribute == null || resolveThemeAttribute.type != 5)
                        ? Float.NaN
                        : resolveThemeAttribute.getDimension(
                                theme.getResources().getDisplayMetrics());
        return Float.isNaN(dimension)
                ? (int) context.getResources().getDimension(R.dimen.mtrl_min_touch_target_size)
                : (int) dimension;
    }

    public static TypedValue resolveOrThrow(Context context, int i, String str) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context.getTheme(), i);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        throw new IllegalArgumentException(String.format(
                "%1$s requires a value for the %2$s attribute to be set in your app theme. You can"
                        + " either set the attribute in your theme or update your theme to inherit"
                        + " from Theme.MaterialComponents (or a descendant).",
                str, context.getResources().getResourceName(i)));
    }

    public static TypedValue resolveThemeAttribute(Resources.Theme theme, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true asks resolveAttribute to follow references to the final value.
        if (theme.resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static TypedValue resolveOrThrowForView(int i, View view) {
        // getCanonicalName returns null for anonymous and local classes, and the message then
        // shows null.
        return resolveOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }
}
