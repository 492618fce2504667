/*
 * Holds the root layout and the text view of an inflated layout.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTextBinding implements ViewBinding2 {

    public final ConstraintLayout rootView;

    public final TextView tvText;

    /**
     * The second text view is accepted but not stored, so both constructors produce the same two
     * fields.
     */
    public LayoutTextBinding(ConstraintLayout rootView, TextView tvTextItem, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    public LayoutTextBinding(ConstraintLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }
}
