/*
 * Holder of final references to one layout's views: the LinearLayout root plus an indicator view
 * and title and subtitle text views, all set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutBinding2 implements ViewBinding2 {
    public final View indicatorView;
    public final LinearLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    public LayoutBinding2(LinearLayout rootLayout, View indicatorView, TextView titleView, TextView subtitleView) {
        this.rootView = rootLayout;
        this.indicatorView = indicatorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
