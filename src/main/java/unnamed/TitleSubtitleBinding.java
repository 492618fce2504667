package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and two text views; all three fields are final. (This binding was filed
 * under the name of the view-binding marker interface, {@link LayoutBinding}.)
 */
public final class TitleSubtitleBinding implements LayoutBinding {

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public TitleSubtitleBinding(
        ConstraintLayout rootView,
        TextView titleView,
        TextView subtitleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
