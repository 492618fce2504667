/*
 * Wraps a context in the materialThemeOverlay theme named by a view's attributes or default style.
 * Base style attributes and any android:theme or app theme are then reapplied on top, so those
 * explicit styles override the overlay. The original context is returned when no overlay is set or
 * when that same overlay already wraps it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.daltarel.freepik.R;

public final class MaterialThemeWrapper {
    public static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    public static Context applyThemeOverlay(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] baseAttrsId) {
        int[] themeIds = new int[1];
        TypedArray themeEnforcementAttrs = context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        themeIds[0] = themeEnforcementAttrs.getResourceId(0, 0);
        themeEnforcementAttrs.recycle();
        int materialThemeOverlayId = themeIds[0];
        // Stops the same overlay from being wrapped twice when nested views resolve the same
        // attributes.
        boolean alreadyApplied = (context instanceof ThemeOverlayContext) && ((ThemeOverlayContext) context).themeResId == materialThemeOverlayId;
        if (materialThemeOverlayId == 0 || alreadyApplied) {
            return context;
        }
        ThemeOverlayContext contextWithThemeOverlay = new ThemeOverlayContext(context, materialThemeOverlayId);
        int[] baseAttrs = new int[baseAttrsId.length];
        if (baseAttrsId.length > 0) {
            TypedArray baseArray = context.obtainStyledAttributes(attrs, baseAttrsId, defStyleAttr, defStyleRes);
            int length = baseAttrsId.length;
            for (int i = 0; i < length; i++) {
                baseAttrs[i] = baseArray.getResourceId(i, 0);
            }
            baseArray.recycle();
        }
        // Zero ids are skipped. Each remaining style is applied with force, so its values override
        // the overlay's.
        for (int baseAttr : baseAttrs) {
            if (baseAttr != 0) {
                contextWithThemeOverlay.getTheme().applyStyle(baseAttr, true);
            }
        }
        // Reads the theme attributes without a default style, so only attributes written on the
        // view itself count.
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeFromAttributes = themeAttrs.getResourceId(0, 0);
        int themeFromAppCompat = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        // android:theme wins over the app theme attribute. Example: a value of 0 for android:theme
        // with an app theme set applies the app theme.
        int resolvedTheme = themeFromAttributes != 0 ? themeFromAttributes : themeFromAppCompat;
        if (resolvedTheme != 0) {
            contextWithThemeOverlay.getTheme().applyStyle(resolvedTheme, true);
        }
        return contextWithThemeOverlay;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Uses an empty base list, so only the overlay and the view's theme attributes are
        // applied.
        return applyThemeOverlay(defStyleAttr, defStyleRes, context, attrs, new int[0]);
    }
}
