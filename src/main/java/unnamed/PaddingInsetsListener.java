/*
 * Adds the current system insets to a view's height and padding each time window insets are
 * applied. It starts from the base values stored at construction, so repeated calls do not stack.
 */
package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int height;
    public final View view;

    public PaddingInsetsListener(View view, int height, int paddingStart, int paddingTop, int paddingEnd) {
        this.height = height;
        this.view = view;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets insets = windowInsets.getInsets(519);
        View myView = this.view;
        int height = this.height;
        // A negative height leaves the layout height alone. Otherwise the height becomes the base
        // height plus the top inset, for example 56 + 24 = 80, and setLayoutParams applies the
        // change.
        if (height >= 0) {
            myView.getLayoutParams().height = height + insets.top;
            myView.setLayoutParams(myView.getLayoutParams());
        }

        // Start and end values are added to the left and right insets whatever the layout
        // direction, and the bottom padding is kept as it is.
        myView.setPadding(
                insets.left + paddingStart,
                insets.top + paddingTop,
                insets.right + paddingEnd,
                myView.getPaddingBottom()
        );
        // The insets are returned unchanged rather than consumed.
        return windowInsets;
    }
}
