/*
 * Interpolates keyframe values of three kinds, chosen by the type byte given at construction:
 * blended colour integers, linear integers and stepped TextStyle2 values. For each kind, an
 * installed value callback gets the first chance to supply the value. It receives the start and
 * end frames, the start and end values, the local fraction and the overall progress. For the
 * integer kinds, a null result from the callback falls back to built-in interpolation. Integer
 * endpoints are unboxed once and cached on the keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeInterpolator extends BaseKeyframeInterpolator {
    public final byte type;

    public KeyframeInterpolator(List list, byte b) {
        super(list);
        this.type = b;
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float f) {
        switch (this.type) {
            // Type 0 treats the values as colours and blends them.
            case 0:
                return interpolateInt(keyframe, f);
            case 1: {
                Object obj = keyframe.startValue;
                Integer result;
                if (obj != null) {
                    // 784923401 marks an int value that has not been cached yet
                    Object obj2 = keyframe.endValue;
                    int endInt;
                    // Without an end value, the start value serves as both ends, so the result
                    // stays constant across the keyframe.
                    if (obj2 == null) {
                        endInt = keyframe.startValueInt;
                        if (endInt == 784923401) {
                            endInt = (Integer) obj;
                            keyframe.startValueInt = endInt;
                        }
                    } else {
                        endInt = keyframe.endValueInt;
                        if (endInt == 784923401) {
                            endInt = (Integer) obj2;
                            keyframe.endValueInt = endInt;
                        }
                    }
                    LoggerAdapter loggerAdapter = this.valueCallback;
                    Integer num;
                    int intValue;
                    // A non-null result from the value callback wins, and null falls through to
                    // linear interpolation.
                    if (loggerAdapter != null && (num = (Integer) loggerAdapter.buildWithValues(keyframe.startFrame, keyframe.endFrame, (Integer) obj, endInt, f, linearProgress(), this.progress)) != null) {
                        intValue = num;
                    } else {
                        int startInt = keyframe.startValueInt;
                        if (startInt == 784923401) {
                            startInt = (Integer) obj;
                            keyframe.startValueInt = startInt;
                        }
                        PointF pointF = GeometryUtils.TEMP_POINT;
                        // The cast truncates toward zero. For example, start 10, end 20 and f 0.25
                        // give 12.5, which is stored as 12.
                        intValue = (int) (f * (endInt - startInt) + startInt);
                    }
                    result = intValue;
                } else {
                    WindowInsetsHandler.warning("Missing values for keyframe.");
                    result = null;
                }
                return result;
            }
            // Any type other than 0 or 1 handles TextStyle2 values, which step instead of
            // blending.
            default:
                Object obj3 = keyframe.startValue;
                LoggerAdapter loggerAdapter2 = this.valueCallback;
                if (loggerAdapter2 != null) {
                    float f3 = keyframe.startFrame;
                    Float f4 = keyframe.endFrame;
                    // A missing end frame is passed to the callback as Float.MAX_VALUE.
                    float floatValue2 = f4 == null ? Float.MAX_VALUE : f4.floatValue();
                    TextStyle2 textStyle2 = (TextStyle2) obj3;
                    Object obj4 = keyframe.endValue;
                    // Without an end value, the start value is passed as both endpoints.
                    TextStyle2 textStyle22 = obj4 == null ? textStyle2 : (TextStyle2) obj4;
                    return (TextStyle2) loggerAdapter2.buildWithValues(f3, floatValue2, textStyle2, textStyle22, f, interpolatedProgress(), this.progress);
                } else if (f == 1.0f && keyframe.endValue != null) {
                    return (TextStyle2) keyframe.endValue;
                } else {
                    return (TextStyle2) obj3;
                }
        }
    }

    /**
     * Requires both a start and an end value. If either is missing, it logs a warning and returns
     * 0.
     */
    public int interpolateInt(Keyframe keyframe, float f) {
        Object obj = keyframe.startValue;
        if (obj != null && keyframe.endValue != null) {
            LoggerAdapter loggerAdapter = this.valueCallback;
            if (loggerAdapter != null) {
                Float f2 = keyframe.endFrame;
                // The callback is asked only when the keyframe has an end frame; otherwise
                // blending is used directly.
                if (f2 != null) {
                    Integer num = (Integer) loggerAdapter.buildWithValues(keyframe.startFrame, f2, (Integer) obj, (Integer) keyframe.endValue, f, linearProgress(), this.progress);
                    if (num != null) {
                        return num;
                    }
                }
            }
            // The fraction is clamped to the range 0 to 1 before blending, so out-of-range
            // fractions act as one endpoint or the other.
            return ColorBlender.blendColors(GeometryUtils.clamp(f, 0.0f, 1.0f), (Integer) obj, (Integer) keyframe.endValue);
        }
        WindowInsetsHandler.warning("Missing values for keyframe.");
        return 0;
    }
}
