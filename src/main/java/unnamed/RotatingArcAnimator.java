/*
 * Drives a single circular arc through a repeating 6000 ms cycle, scaled by
 * spec.animatorDurationScale, that is split into four segments. rotationAnimator runs forever over
 * animationFraction, and its property setter recomputes the rotation, end fraction and color of
 * activeIndicators.get(0), then invalidates the drawable. completeEndAnimator moves
 * completeEndFraction from 0 to 1, which shrinks the arc's end on later rotation updates.
 * ensureAnimators must run before either animator is used; startAnimation and resetAnimation call
 * it, while resumeAnimation simply returns when the animators have not been built.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Property;

import com.daltarel.freepik.R;

public final class RotatingArcAnimator extends IndicatorAnimatorBase<ObjectAnimator> {
    /**
     * Each extra quarter-turn is eased over 500 ms from the start of its segment.
     */
    private static final int ANGLE_ANIMATION_DURATION = 500;

    /**
     * The color blend lasts the first 100 ms of each segment.
     */
    private static final int COLOR_ANIMATION_DURATION = 100;

    public static final AnimationFractionProperty animationFractionProperty =
            new AnimationFractionProperty();

    /**
     * The arc head moves over 0 to 3000 ms and the tail over 3000 to 6000 ms, so the arc first
     * grows and then shrinks.
     */
    private static final int INDICATOR_WIDTH_ANIMATION_DURATION = 3000;

    public static final CompleteEndFractionProperty completeEndFractionProperty =
            new CompleteEndFractionProperty();

    private static final int COMPLETE_END_ANIMATION_DURATION = 500;

    /**
     * Segment start times in ms within the cycle; each one adds a quarter-turn and a color step.
     */
    public static final int[] segmentStarts = {0, 1500, 3000, 4500};

    /**
     * Bounds of the arc length as fractions of a full circle: 0.1 at its shortest and 0.87 at its
     * longest.
     */
    public static final float[] trimRange = {0.1f, 0.87f};
    private static final int TOTAL_DURATION = 6000;
    /**
     * Added to the segment index when choosing colors; startAnimation and resetAnimation set it
     * back to 0.
     */
    public int colorOffset = 0;
    public final CircularIndicatorSpec spec;
    public final TimeInterpolator interpolator;

    public ObjectAnimator rotationAnimator;

    public ObjectAnimator completeEndAnimator;
    public float animationFraction;
    public float completeEndFraction;

    public RotatingArcAnimator(Context context, CircularIndicatorSpec spec) {
        super(1);
        this.spec = spec;
        // Takes the easing from the theme attribute, falling back to standardEasing.
        this.interpolator = MotionThemeResolver.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, standardEasing);
    }

    public DrawableAnimationCallback callback = null;

    @Override
    public void cancelAnimation() {
        // Only rotationAnimator is cancelled here; completeEndAnimator is not touched.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();

        }
    }

    @Override
    public void resetAnimation() {
        ensureAnimators();

        // Durations are set again so that a changed animatorDurationScale takes effect, e.g. a
        // scale of 0.5 gives a 3000 ms cycle and a 250 ms end animation.
        rotationAnimator.setDuration((long) (spec.animatorDurationScale * TOTAL_DURATION));
        completeEndAnimator.setDuration((long) (spec.animatorDurationScale * COMPLETE_END_ANIMATION_DURATION));

        // Restart from the first indicator color.
        colorOffset = 0;
        ((IndicatorDrawingDelegate.ActiveIndicator) activeIndicators.get(0)).color = spec.indicatorColors[0];
        completeEndFraction = 0f;
    }

    @Override
    public void setCallback(AnimatedIndicatorDrawable.CycleCallback animatorCallback) {
        callback = animatorCallback;
    }

    @Override
    public void resumeAnimation() {
        // Does nothing when the end animator has not been built or is already running.
        if (completeEndAnimator == null || completeEndAnimator.isRunning()) {
            return;
        }
        // A visible drawable plays the end animation; otherwise the rotation is cancelled instead.
        if (drawable.isVisible()) {
            completeEndAnimator.start();
        } else {
            cancelAnimation();
        }
    }

    @Override
    public void startAnimation() {
        ensureAnimators();

        // Restart from the first indicator color.
        colorOffset = 0;
        ((IndicatorDrawingDelegate.ActiveIndicator) activeIndicators.get(0)).color = spec.indicatorColors[0];
        completeEndFraction = 0f;
        // Only the rotation starts here; the end animator is started from resumeAnimation.
        rotationAnimator.start();
    }

    @Override
    public void clearCallback() {
        callback = null;
    }

    public void ensureAnimators() {
        if (rotationAnimator == null) {
            rotationAnimator =
                    ObjectAnimator.ofFloat(this, animationFractionProperty, 0f, 1f);
            rotationAnimator.setDuration((long) (spec.animatorDurationScale * TOTAL_DURATION));
            // A null interpolator makes the ValueAnimator linear, so the fraction tracks time
            // evenly and the easing is applied piece by piece in the setter.
            rotationAnimator.setInterpolator(null);
            // Repeats without end; RepeatAnimatorListener sees each repeat.
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.addListener(new RepeatAnimatorListener(this, (byte) 1));
        }
        if (completeEndAnimator == null) {
            completeEndAnimator =
                    ObjectAnimator.ofFloat(this, completeEndFractionProperty, 0f, 1f);
            completeEndAnimator.setDuration((long) (spec.animatorDurationScale * COMPLETE_END_ANIMATION_DURATION));
            completeEndAnimator.addListener(new EndAnimatorListener(this, (byte) 1));
        }
    }

    private static final class AnimationFractionProperty extends Property<RotatingArcAnimator, Float> {
        AnimationFractionProperty() {
            super(Float.class, "animationFraction");
        }

        @Override
        public Float get(RotatingArcAnimator indicator) {
            return indicator.animationFraction;
        }

        @Override
        public void set(RotatingArcAnimator indicator, Float animationFraction) {
            indicator.animationFraction = animationFraction;
            // Turns the fraction back into ms within the cycle, e.g. 0.3 gives 1800.
            int animationCurrentPlayTime =
                    (int) (indicator.animationFraction * TOTAL_DURATION);
            IndicatorDrawingDelegate.ActiveIndicator activeIndicator =
                    (IndicatorDrawingDelegate.ActiveIndicator) indicator.activeIndicators.get(0);

            // Steady rotation plus an eased quarter turn at the start of each segment.
            float baseRotation = indicator.animationFraction * 1080f;
            float extraRotation = 0f;
            // Each segment contributes its eased fraction of 90 degrees.
            for (int segmentStart : segmentStarts) {
                extraRotation += indicator.interpolator.getInterpolation(IndicatorAnimatorBase.fractionInRange(
                        animationCurrentPlayTime, segmentStart, ANGLE_ANIMATION_DURATION)) * 90f;
            }
            activeIndicator.rotationDegree = baseRotation + extraRotation;

            float headIndicatorPosition = indicator.interpolator.getInterpolation(IndicatorAnimatorBase.fractionInRange(
                    animationCurrentPlayTime,
                    0, INDICATOR_WIDTH_ANIMATION_DURATION));
            float tailIndicatorPosition =
                    indicator.interpolator.getInterpolation(IndicatorAnimatorBase.fractionInRange(
                            animationCurrentPlayTime,
                            INDICATOR_WIDTH_ANIMATION_DURATION, INDICATOR_WIDTH_ANIMATION_DURATION));
            // The arc length is the head position minus the tail position; the arc starts at 0 and
            // the rotation carries it around.
            float indicatorLength = headIndicatorPosition - tailIndicatorPosition;

            activeIndicator.startFraction = 0f;
            // Maps the length onto 0.1..0.87 by linear interpolation, e.g. a length of 0.5 gives
            // 0.1 + 0.77 × 0.5 = 0.485.
            float trim =
                    MathUtils.lerp(trimRange[0], trimRange[1],
                            indicatorLength);
            activeIndicator.endFraction = trim;
            if (indicator.completeEndFraction > 0f) {
                // Shrinks the arc by the end animation's progress, e.g. completeEndFraction 0.25
                // with a trim of 0.485 gives 0.36375, and 1 gives 0.
                activeIndicator.endFraction = (1 - indicator.completeEndFraction) * trim;
            }
            // Blend toward the next color during the first part of the current segment.
            for (int i = 0; i < segmentStarts.length; i++) {
                float segmentFraction =
                        IndicatorAnimatorBase.fractionInRange(animationCurrentPlayTime, segmentStarts[i], COLOR_ANIMATION_DURATION);
                if (segmentFraction >= 0f && segmentFraction <= 1f) {
                    ((IndicatorDrawingDelegate.ActiveIndicator) indicator.activeIndicators.get(0)).color =
                            ArgbBlender.blend(
                                    indicator.interpolator.getInterpolation(segmentFraction),
                                    indicator.spec.indicatorColors
                                            [(i + indicator.colorOffset) % indicator.spec.indicatorColors.length],
                                    indicator.spec.indicatorColors
                                            [(i + 1 + indicator.colorOffset)
                                                    % indicator.spec.indicatorColors.length]);
                    break;
                }
            }

            // Requests a redraw so the new angle, length and color show.
            indicator.drawable.invalidateSelf();
        }
    }

    private static final class CompleteEndFractionProperty extends Property<RotatingArcAnimator, Float> {
        CompleteEndFractionProperty() {
            super(Float.class, "completeEndFraction");
        }

        @Override
        public Float get(RotatingArcAnimator indicator) {
            return indicator.completeEndFraction;
        }

        @Override
        public void set(RotatingArcAnimator indicator, Float completeEndFraction) {
            // Only stores the value; the arc changes on the next animationFraction update.
            indicator.completeEndFraction = completeEndFraction;
        }
    }

    /**
     * Used only as the constructor's fallback easing.
     */
    public static final EasingInterpolator standardEasing = AnimationEasings.STANDARD;
}
