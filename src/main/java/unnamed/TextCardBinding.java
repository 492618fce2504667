/*
 * View binding that keeps a constraint-layout root and one text view for a layout.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextCardBinding implements ViewBinding2 {

    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextCardBinding(
            ConstraintLayout rootLayout,
            TextView textView
    ) {
        // Both references are stored as given, without null checks.
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    // The middle view is accepted but not kept.
    public TextCardBinding(
            ConstraintLayout rootLayout,
            TextView unusedView,
            TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
