/*
 * Copies each animator duration-scale change reported to this listener into the durationScale
 * field of the observer's enclosing scheduler, so that field holds the latest reported scale.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationFrameScheduler.DurationScaleObserver owner;

    public DurationScaleListener(AnimationFrameScheduler.DurationScaleObserver registration) {
        this.owner = registration;
    }

    @Override
    public final void onChanged(float scale) {
        this.owner.outer.durationScale = scale;
    }
}
