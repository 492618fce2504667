/*
 * Animates the swap of the selected indicator between two thumbnails: as the animated fraction
 * moves from 0 to 1, the start slot grows from the unselected width to the selected width and the
 * end slot shrinks the other way.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CreationsThumbnailIndicatorView.ThumbHolder endSlot;
    public final CreationsThumbnailIndicatorView indicatorView;
    public final CreationsThumbnailIndicatorView.ThumbHolder startSlot;

    public IndicatorAnimationListener(CreationsThumbnailIndicatorView creationsThumbnailIndicatorView, CreationsThumbnailIndicatorView.ThumbHolder thumbHolder, CreationsThumbnailIndicatorView.ThumbHolder thumbHolder2) {
        this.indicatorView = creationsThumbnailIndicatorView;
        this.startSlot = thumbHolder;
        this.endSlot = thumbHolder2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is read as a fraction, expected to run from 0 to 1.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        CreationsThumbnailIndicatorView creationsThumbnailIndicatorView = this.indicatorView;
        int i2 = creationsThumbnailIndicatorView.getUnselectedWidth();
        int i3 = creationsThumbnailIndicatorView.getSelectedWidth();
        // Linear interpolation: with an unselected width of 20, a selected width of 60 and a
        // fraction of 0.25, the start slot becomes 30 wide.
        CreationsThumbnailIndicatorView.Companion.applyWidth(this.startSlot.getContainer(), (int) ((i3 - i2) * floatValue + i2));
        // At the same fraction the end slot becomes 50 wide, so the two widths sum to 80 at every
        // step except for int truncation.
        CreationsThumbnailIndicatorView.Companion.applyWidth(this.endSlot.getContainer(), (int) ((i2 - i3) * floatValue + i3));
    }
}
