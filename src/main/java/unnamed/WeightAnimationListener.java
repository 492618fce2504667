/*
 * Animates the layout weights of the back and next buttons in the bottom sheet. On each frame it
 * computes both weights from the animator's current value and asks the buttons' container to lay
 * out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class WeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float firstFrom;
    public final float firstTo;
    public final float secondFrom;
    public final float secondTo;
    public final FormUseCaseBottomSheet sheet;

    public WeightAnimationListener(float firstFrom, float firstTo, float secondFrom, float secondTo, FormUseCaseBottomSheet sheet) {
        this.firstFrom = firstFrom;
        this.firstTo = firstTo;
        this.secondFrom = secondFrom;
        this.secondTo = secondTo;
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value serves as progress, so the animator must produce Floats; 0 gives the
        // from weights and 1 the to weights.
        float fraction = (Float) valueAnimator.getAnimatedValue();
        // Linear interpolation: with from 1, to 0 and a value of 0.25, the weight is (0 - 1) *
        // 0.25 + 1 = 0.75.
        float firstWeight = (this.firstTo - this.firstFrom) * fraction + this.firstFrom;
        float secondWeight = (this.secondTo - this.secondFrom) * fraction + this.secondFrom;
        FragmentFormUseCaseBottomModalBinding bottomSheetBinding = this.sheet.getBinding();
        ViewGroup.LayoutParams layoutParams = bottomSheetBinding.backButton.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        layoutParams2.weight = firstWeight;
        FragmentFormUseCaseBottomModalBinding bottomSheetBinding2 = this.sheet.getBinding();
        ViewGroup.LayoutParams layoutParams3 = bottomSheetBinding2.nextButton.getLayoutParams();
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layoutParams3;
        layoutParams4.weight = secondWeight;
        FragmentFormUseCaseBottomModalBinding bottomSheetBinding3 = this.sheet.getBinding();
        // Setting weight on the params does not lay the views out again by itself; requestLayout
        // on the container applies both new weights together.
        bottomSheetBinding3.buttonsContainer.requestLayout();
    }
}
