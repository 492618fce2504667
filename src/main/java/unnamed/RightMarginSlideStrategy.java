/*
 * A horizontal variant of the spacing calculator: the translation override moves views along X,
 * and the size override returns measured width plus right margin. A view 120 wide with a right
 * margin of 16 gives 136.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightMarginSlideStrategy extends ViewSpacingCalculator {
    @Override
    public final int getDefaultColumnCount() {
        return 0;
    }

    @Override
    public final ViewPropertyAnimator animateTranslationY(int targetTranslation, View itemView) {
        ViewPropertyAnimator animator = itemView.animate();
        return animator.translationX(targetTranslation);
    }

    @Override
    public final <V extends View> int heightWithBottomMargin(V view, ViewGroup.MarginLayoutParams layoutParams) {
        return view.getMeasuredWidth() + layoutParams.rightMargin;
    }
}
