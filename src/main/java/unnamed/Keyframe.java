/*
 * Describes one animation segment: a start and end value with optional easing, placed on a
 * composition's frame range. getStartProgress and getEndProgress turn frame positions into
 * fractions of the composition's span. Each is computed once and cached in a field that starts at
 * Float.MIN_VALUE. Without a composition the segment spans 0 to 1. With no interpolator at all it
 * counts as static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
  public final LottieComposition composition;

  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  /**
   * Float.MIN_VALUE marks a progress not yet computed; as the smallest positive float it differs
   * from both 0 and 1.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF pathCp1;
  public PointF pathCp2;
  public final float startFrame;
  public Float endFrame;

  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public float startFloat = -3.9876458E6f;
  public float endFloat = -3.9876458E6f;

  public int startColor = 784923401;
  public int endColor = 784923401;

  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, Object startValue, Object endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Builds a fixed value that holds over every frame, with no composition, so its progress runs
   * from 0 to 1.
   */
  public Keyframe(T value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Frames are scaled by the composition span: with composition frames 0 to 100 and startFrame
    // 25, this gives 0.25.
    if (this.startProgress == Float.MIN_VALUE) {
      this.startProgress =
          (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (this.endProgress == Float.MIN_VALUE) {
      // A null endFrame, as the constructor without one leaves it, makes the segment run to the
      // end of the composition.
      if (endFrame == null) {
        this.endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // With frames 0 to 100, startFrame 25 and endFrame 75, the duration of 50 adds 0.5 for an
        // end progress of 0.75. A composition whose end frame equals its start frame divides by
        // zero here and in getStartProgress.
        double durationFrames = endFrame - startFrame;
        double endValueProgress = durationFrames / (composition.endFrame - composition.startFrame);
        this.endProgress = (float) (startProgress + endValueProgress);
      }
    }
    return this.endProgress;
  }

  @Override
  public final String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }

  public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
    this.composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }
}
