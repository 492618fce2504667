/*
 * Thin factories for Android linear and sweep gradient shaders that take colors as long values;
 * noOp has an empty body.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public final class Gradients {
    /**
     * Passes every argument straight to the LinearGradient constructor.
     */
    public static final LinearGradient createLinearGradient(float f, float f2, float f3, float f4, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new LinearGradient(f, f2, f3, f4, jArr, fArr, tileMode);
    }

    public static final SweepGradient createSweepGradient(float f, float f2, long[] jArr, float[] fArr) {
        return new SweepGradient(f, f2, jArr, fArr);
    }

    public static final void noOp() {
    }
}
