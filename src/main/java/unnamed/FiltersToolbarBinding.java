/*
 * Holds the two text views of a filters toolbar layout as public fields so callers can reach them
 * directly. Either constructor stores the same pair.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class FiltersToolbarBinding implements LayoutBinding {
    public final TextView firstView;

    public final TextView secondView;

    public FiltersToolbarBinding(LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
        this.firstView = paramTextView1;
        this.secondView = paramTextView2;
    }

    /**
     * Builds the same binding without a root layout argument.
     */
    public FiltersToolbarBinding(TextView paramTextView1, TextView paramTextView2) {
        this.firstView = paramTextView1;
        this.secondView = paramTextView2;
    }
}
