/*
 * Overridable layout helpers with defaults: a view's height plus its bottom margin, a column count
 * of one, and a vertical translation animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class ViewSpacingCalculator {
    public <V extends View> int heightWithBottomMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Uses the measured height, so it is only meaningful after measure; for example a height
        // of 100 px and a bottomMargin of 16 give 116.
        return marginLayoutParams.bottomMargin + view.getMeasuredHeight();
    }

    public int getDefaultColumnCount() {
        return 1;
    }

    public ViewPropertyAnimator animateTranslationY(int i, View view) {
        // Returns the animator so callers can chain further settings onto the translation.
        return view.animate().translationY(i);
    }
}
