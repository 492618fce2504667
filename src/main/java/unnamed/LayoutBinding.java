package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and two text views; all three fields are final.
 */
public final class LayoutBinding implements ViewBinding2 {

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public LayoutBinding(
        ConstraintLayout rootView,
        TextView titleView,
        TextView subtitleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
