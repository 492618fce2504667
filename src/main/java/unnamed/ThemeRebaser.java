/*
 * Static helper that calls rebase on the given Resources.Theme.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeRebaser {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
