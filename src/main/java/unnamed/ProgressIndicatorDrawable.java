/*
 * Draws a determinate progress indicator and animates its level. onLevelChange turns the drawable
 * level (0 to 10000) into drawingState.endFraction, either directly or through a spring animator.
 * draw reads drawingState and asks the IndicatorPainter to paint the track, the indicator and the
 * stop mark. The indeterminate animator loops a phase value for the wave effect.
 * setVisibleWithAnimation reads the system animator duration scale; it either turns animation off
 * or rescales the spring's stiffness.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;

public final class ProgressIndicatorDrawable<S extends ProgressSpec> extends AnimatedVisibilityDrawable {
    /**
     * A property object shared by all instances and handed to each instance's spring animator; it
     * is an empty anonymous subclass built with the byte 11.
     */
    public static final AbstractRowEncoder PROGRESS_PROPERTY;

    static {
        PROGRESS_PROPERTY = new AbstractRowEncoder((byte) 11) {
        };
    }

    public ValueAnimator showAnimator;
    public TimeInterpolator showInterpolator;
    public TimeInterpolator hideInterpolator;
    public TimeInterpolator indeterminateInterpolator;
    public ProgressIndicatorDrawable(Context context, ProgressSpec progressSpec, IndicatorPainter<S> indicatorSpec) {
        super(context, progressSpec);
        // Level changes are animated until setVisibleWithAnimation finds a duration scale of 0.
        this.skipAnimation = false;
        this.indicatorSpec = indicatorSpec;
        this.drawingState = new IndicatorPainter.DrawingState();

        IndicatorPainter.DrawingState state = this.drawingState;
        // The drawing state starts out determinate, so the painter uses endFraction rather than an
        // indeterminate sweep.
        state.isDeterminate = true;

        SpringValueAnimator springForce = new SpringValueAnimator(this, PROGRESS_PROPERTY);
        springForce.spring = new SpringParams();
        // A damping ratio of 1.0 is critical damping, so the level settles on its target without
        // overshoot.
        springForce.spring.setDampingRatio(1.0F);
        // 50 is the base stiffness; setVisibleWithAnimation later divides it by the duration
        // scale.
        springForce.spring.setStiffness(50.0F);

        this.springForce = springForce;
        this.indeterminateAnimator = new ValueAnimator();
        this.indeterminateAnimator.setDuration(1000L);
        this.indeterminateAnimator.setFloatValues(0.0F, 1.0F);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the phase cycles from 0 to 1 every
        // 1000 ms for as long as the animator runs.
        this.indeterminateAnimator.setRepeatCount(-1);
        ValueAnimator.AnimatorUpdateListener listener = new PhaseUpdateListener(this, progressSpec, (byte) 0);
        this.indeterminateAnimator.addUpdateListener(listener);
        // The wave animator starts only when the spec has a wave and a non-zero wave speed;
        // otherwise the phase stays at its initial value.
        if (progressSpec.hasWave(true) && progressSpec.waveSpeed != 0) {
            this.indeterminateAnimator.start();
        }
        float newFraction = 1.0F;
        // growFraction is set to full size, and the drawable is redrawn only if that value
        // actually changes.
        if (this.growFraction != newFraction) {
            this.growFraction = newFraction;
            this.invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect clipRect = getBounds();
        // Drawing is skipped when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty (getClipBounds returns false in that case and fills clipBounds otherwise).
        if (!clipRect.isEmpty() && isVisible() && canvas.getClipBounds(this.clipBounds)) {
            // adjustCanvas may transform the canvas, so it is saved here and restored at the end
            // to keep the caller's later drawing unaffected.
            canvas.save();
            Rect bounds = getBounds();
            float totalProgress = this.getGrowFraction();
            ValueAnimator showAnimator = this.showingAnimator;
            boolean isShowing = false;
            if (showAnimator != null && showAnimator.isRunning()) {
                isShowing = true;
            }
            ValueAnimator hideAnimator = this.hidingAnimator;
            // The show and hide flags are true only while the matching animator is running, which
            // lets adjustCanvas scale the indicator in or out.
            boolean isHiding = hideAnimator != null && hideAnimator.isRunning();
            IndicatorPainter<S> indicatorSpec = this.indicatorSpec;
            indicatorSpec.spec.validate();
            this.indicatorSpec.adjustCanvas(canvas, bounds, totalProgress, isShowing, isHiding);
            // Copies the current wave phase into the state the painter reads.
            float fraction = this.getPhaseFraction();
            this.drawingState.phaseFraction = fraction;
            Paint.Style style = Paint.Style.FILL;
            this.paint.setStyle(style);
            Paint paint = this.paint;
            paint.setAntiAlias(true);
            ProgressSpec spec = this.spec;
            // Only the first entry of indicatorColors is used, both for the indicator and for the
            // stop mark.
            this.drawingState.color = spec.indicatorColors[0];
            int trackLength1 = spec.trackGapSize;
            if (spec.trackGapSize > 0) {
                if (!(indicatorSpec instanceof LinearIndicatorPainter)) {
                    // Non-linear indicators shrink the gap while the progress is below 1%.
                    float pxComparedWithAlpha = this.drawingState.endFraction;
                    // Example: with a gap of 8 px and endFraction 0.005, the clamp keeps 0.005 and
                    // the gap becomes (int)(0.005 * 8 / 0.01) = 4 px; at 0.01 or above it is the
                    // full 8 px, and at 0 it is 0 px.
                    trackLength1 = (int) (Exceptions.clamp(pxComparedWithAlpha, 0.0F, 0.01F) * trackLength1 / 0.01F);
                }

                float endFractionInRange = this.drawingState.endFraction;
                float trackEnd = 1.0F;
                int color = spec.trackColor;
                int interval = this.totalAlpha;
                // The track is filled only from the indicator's end to 1, with the gap passed in,
                // so the track and the indicator do not overlap.
                this.indicatorSpec.fillTrack(canvas, paint, endFractionInRange, trackEnd, color, interval, trackLength1);
            } else {
                int interval = this.totalAlpha;
                // With no gap configured, the whole track from 0 to 1 is painted and the indicator
                // is drawn over it.
                indicatorSpec.fillTrack(canvas, paint, 0.0F, 1.0F, spec.trackColor, interval, 0);
            }

            int spacingX = this.totalAlpha;
            // The indicator is painted after the track so that it lies on top.
            this.indicatorSpec.fillIndicator(canvas, paint, this.drawingState, spacingX);
            IndicatorPainter<S> painter = this.indicatorSpec;
            int color = spec.indicatorColors[0];
            int spacingY = this.totalAlpha;
            painter.drawStopIndicator(color, spacingY, canvas, paint);
            canvas.restore();
        }
    }

    @Override
    public final boolean setVisibleWithAnimation(boolean resetVisible, boolean isVisible, boolean animate) {
        boolean result = super.setVisibleWithAnimation(resetVisible, isVisible, animate);
        DurationScaleProvider scaleProvider = this.durationScaleProvider;
        ContentResolver resolver = this.context.getContentResolver();
        scaleProvider.getClass();
        // Reads the system animator duration scale, defaulting to 1 when the setting is absent.
        float durationScale = Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f);
        // A scale of 0 means system animations are off, so level changes are then applied
        // immediately.
        if (durationScale == 0.0F) {
            this.skipAnimation = true;
        } else {
            this.skipAnimation = false;
            // A larger scale gives a softer, slower spring: a scale of 2 gives a stiffness of 25,
            // and a scale of 0.5 gives 100.
            this.springForce.spring.setStiffness(50.0F / durationScale);
        }
        return result;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.indicatorSpec.getPreferredHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.indicatorSpec.getPreferredWidth();
    }

    @Override
    public final void jumpToCurrentState() {
        this.springForce.skipToEnd();
        // Sets the drawn end fraction straight from the level; for example, level 5000 gives 0.5.
        this.drawingState.endFraction = this.getLevel() / 10000.0F;
        this.invalidateSelf();
    }

    @Override
    public final boolean onLevelChange(int level) {
        float actualLevel = level;
        ProgressSpec spec = this.spec;
        float threshold = actualLevel;
        // Example: with amplitudeRampMin 0.1 and amplitudeRampMax 0.9, levels from 1000 to 9000
        // give an amplitude of 1, and any other level gives 0.
        boolean isWithinRange = threshold >= 10000.0F * spec.amplitudeRampMin && threshold <= 10000.0F * spec.amplitudeRampMax;
        float newIntensity = isWithinRange ? 1.0F : 0.0F;

        SpringValueAnimator springForce;
        IndicatorPainter.DrawingState drawingState;
        // Without animation, the end fraction and the amplitude are set at once and the drawable
        // is redrawn.
        if (this.skipAnimation) {
            this.springForce.skipToEnd();
            this.drawingState.endFraction = actualLevel / 10000.0F;
            this.invalidateSelf();
            drawingState = this.drawingState;
            drawingState.amplitudeFraction = newIntensity;
            this.invalidateSelf();
        } else {
            Rect iconWidth = this.getBounds();
            int iconHeight = iconWidth.width();
            int height = iconWidth.height();
            // The minimum visible change is updated only when both bounds are positive, so the
            // spring stops once a further step would move less than one pixel.
            if (iconHeight > 0 && height > 0) {
                if (this.indicatorSpec instanceof LinearIndicatorPainter) {
                    // For a linear bar, one pixel of width is 10000 / width level units; for
                    // example, 200 px gives 50.
                    float spacing = 10000.0F / (float) iconHeight;
                    springForce = this.springForce;
                    springForce.setMinimumVisibleChange(spacing);
                } else {
                    // For a circular indicator, one pixel along the circumference of the smaller
                    // dimension is used; for example, 100 px gives 10000 / (100 * π) ≈ 31.8 units.
                    double indicatorWidth = 10000.0 / (Math.min(height, iconHeight) * 3.141592653589793);
                    springForce = this.springForce;
                    springForce.setMinimumVisibleChange((float) indicatorWidth);
                }
            }

            springForce = this.springForce;
            // The spring starts from the level currently drawn (for example, endFraction 0.3 gives
            // 3000), so the animation continues from what is on screen instead of jumping.
            springForce.value = this.drawingState.endFraction * 10000.0F;
            springForce.startValueSet = true;
            this.springForce.animateToFinalPosition(actualLevel);
        }
        // Always reports that the level change was handled.
        return true;
    }


    public final ValueAnimator indeterminateAnimator;

    public final IndicatorPainter<S> indicatorSpec;

    /**
     * Shared by the level-change, jump and draw paths, which write and read the same end fraction,
     * amplitude, phase and color.
     */
    public final IndicatorPainter.DrawingState drawingState;

    public float progressLevel;

    /**
     * True while the system duration scale is 0.
     */
    public boolean skipAnimation;

    public final SpringValueAnimator springForce;
}
