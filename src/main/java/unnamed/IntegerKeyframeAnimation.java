/*
 * Interpolates integer values between keyframes, caching the unboxed start and end ints in the
 * keyframe's startColor and endColor fields. A value callback, if set and returning non-null,
 * overrides the result. Otherwise the value is linear between the start and end ints.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeAnimationBase {

  public IntegerKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(AnimationKeyframe keyframe, float progress) {
    Object startValue = keyframe.startValue;
    if (startValue != null) {
      Object endValue = keyframe.endValue;
      // 784923401 marks a cached int value that has not been computed yet
      int endIntValue;
      // With no end value the keyframe holds a constant, so the start int also serves as the end.
      if (endValue == null) {
        endIntValue = keyframe.startColor;
        if (endIntValue == 784923401) {
          endIntValue = (Integer) startValue;
          keyframe.startColor = endIntValue;
        }
      } else {
        endIntValue = keyframe.endColor;
        if (endIntValue == 784923401) {
          endIntValue = (Integer) endValue;
          keyframe.endColor = endIntValue;
        }
      }
      ValueCallback callback = this.valueCallback;
      Integer result;
      int intValue;
      if (callback != null && (result = (Integer) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, endIntValue, progress, getInterpolatedProgress(), this.currentProgress)) != null) {
        intValue = result;
      } else {
        int startIntValue = keyframe.startColor;
        if (startIntValue == 784923401) {
          startIntValue = (Integer) startValue;
          keyframe.startColor = startIntValue;
        }
        PointF tempPoint = GeometryUtils.tempPoint;
        // The product is truncated toward zero: start 10, end 20 and progress 0.25 give 12.5,
        // which is returned as 12.
        intValue = (int) (progress * (endIntValue - startIntValue) + startIntValue);
      }
      return intValue;
    }
    // A keyframe without a start value is rejected rather than interpolated.
    ContinuationErrors.fail("Missing values for keyframe.");
    return null;
  }
}
