/*
 * Pads a view from window insets. Bottom padding always follows the inset bottom, and top padding
 * follows the inset top only when useInsetTop is set.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener2 implements WindowInsetsListener {

    public final boolean useInsetTop;

    public WindowInsetsPaddingListener2(boolean useInsetTop) {
        this.useInsetTop = useInsetTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.getClass();
        // Reads insets for type mask 519 from the compat implementation, while left and right
        // padding keep their current values.
        Insets2 systemBars = insets.impl.getInsets(519);
        systemBars.getClass();
        int paddingTop = this.useInsetTop ? systemBars.top : view.getPaddingTop();
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), systemBars.bottom);
        // Returns the same insets object it was given, unchanged.
        return insets;
    }

}
