/*
 * View binding holding a ConstraintLayout root with a title TextView and a subtitle TextView, all
 * supplied by the caller and kept in final fields.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding2 implements ViewBinding2 {
    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ConstraintBinding2(ConstraintLayout rootView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
