/*
 * Insets listener that sets a view's bottom padding to a fixed base plus the bottom inset for mask
 * 519. It keeps the other three paddings and returns the same insets object.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetPadding implements ApplyInsetsListener {
    public final int bottomInset;

    public BottomInsetPadding(int bottomInset) {
        this.bottomInset = bottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.getClass();
        int bottom = insets.compat.getInsets(519).bottom;
        // The base, not the current padding, is the starting point, so repeated dispatches do not
        // add up: base 16 with inset 48 always gives 64.
        int paddingBottom = bottomInset + bottom;

        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), paddingBottom);

        return insets;
    }
}
