/*
 * Wraps the RadialGradient and WindowInsets.Builder constructors in static methods that pass their
 * arguments straight through and return the new object. Two further static methods have empty
 * bodies.
 */
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.WindowInsets;

/** Static factories for {@link RadialGradient} and {@link WindowInsets.Builder}. */
public final class GraphicsFactory2 {
    public static RadialGradient createRadialGradient(
            float centerX,
            float centerY,
            float radius,
            long[] colors,
            float[] stops,
            Shader.TileMode tileMode
    ) {
        return new RadialGradient(centerX, centerY, radius, colors, stops, tileMode);
    }

    public static WindowInsets.Builder createInsetsBuilder()
    {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets)
    {
        // The builder starts from the given insets' values rather than from empty insets, unlike
        // createInsetsBuilder.
        return new WindowInsets.Builder(insets);
    }

    public static void noOpSecond()
    {
    }

    public static void noOpFirst()
    {
    }
}
