/*
 * Detects whether any view group in a view tree is in the middle of a layout transition, and holds
 * a shared zero-margin layout params instance.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    /**
     * Width and height of -1 mean MATCH_PARENT, and the margins are zeroed in the static block;
     * the instance is shared, so any change to it affects every user.
     */
    public static final ViewGroup.MarginLayoutParams ZERO_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        ZERO_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean isLayoutChanging(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
        }
        // Searches depth-first through the children and stops at the first one whose subtree is
        // changing.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (isLayoutChanging(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
