/*
 * Applies window insets to a view from fixed base values. When height is 0 or more, the view's
 * height becomes height plus the top inset. Left, top and right padding become their base plus the
 * matching inset, and bottom padding is kept.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener2 implements WindowInsetsListener {
    public final int height;
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;

    public InsetsPaddingListener2(View view, int height, int paddingLeft, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override // unnamed.WindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets2 insets = windowInsetsCompat.mImpl.i(519);
        View target = this.view;
        int height = this.height;
        // A negative height leaves the layout size alone; only the padding is adjusted.
        if (height >= 0) {
            target.getLayoutParams().height = height + insets.top;
            target.setLayoutParams(target.getLayoutParams());
        }
        // Adding to the stored base values, not the current padding, keeps repeated dispatches
        // from stacking; for example, base top 8 with a 24 inset gives 32 every time.
        target.setPadding(this.paddingLeft + insets.left, this.paddingTop + insets.top, this.paddingRight + insets.right, target.getPaddingBottom());
        return windowInsetsCompat;
    }
}
