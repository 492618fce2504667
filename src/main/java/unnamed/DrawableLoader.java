/*
 * Loads a drawable, preferring a themed path that resolves it through a context bound to the given
 * theme, and falling back to a plain Resources lookup when that path is disabled or fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    /**
     * Volatile so that turning it off after a NoClassDefFoundError is seen by all threads; once
     * false it stays false.
     */
    public static volatile boolean themedLoadingEnabled = true;

    public static Drawable load(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (themedLoadingEnabled) {
                return loadThemed(context2, i, theme);
            }
        } catch (NoClassDefFoundError unused) {
            themedLoadingEnabled = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts share a package; for another
            // package, the drawable is loaded from that context without the explicit theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return context2.getDrawable(i);
        } catch (Resources.NotFoundException unused2) {
        }
        // Falls back to the loading context's own theme when none is given.
        if (theme == null) {
            theme = context2.getTheme();
        }
        return context2.getResources().getDrawable(i, theme);
    }

    public static Drawable loadThemed(Context context, int i, Resources.Theme theme) {
        if (theme != null) {
            // Wraps the context so that resolution uses the given theme and that theme's resource
            // configuration.
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return DrawableResolver.resolve(context, i);
    }
}
