/*
 * Maps animation progress through a table of evenly spaced values, blending the two entries on
 * either side of the input; inputs at or below 0 and at or above 1 are clamped.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] mValues;
    public final float mStepSize;

    public LookupInterpolator(float[] values) {
        this.mValues = values;
        this.mStepSize = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.mValues;
        // The min keeps position + 1 inside the table. For example, with 5 values and input 0.6,
        // position is 2 and the fraction is (0.6 - 0.5) / 0.25 = 0.4, taken between values[2] and
        // values[3].
        int position = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float stepSize = this.mStepSize;
        float quantized = position * stepSize;
        float values2 = (input - quantized) / stepSize;
        float values3 = values[position];
        return CompatCallbacks.scaleOffset(values[position + 1], values3, values2, values3);
    }
}
