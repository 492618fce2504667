/*
 * For a density scope, computes the integer top-left offset of a square with side size centered at
 * (centerX, centerY), and returns it as a PackedIntPair.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class OffsetProvider implements Function1 {
    public final float centerX;
    public final float size;
    public final float centerY;

    public OffsetProvider(float centerX, float size, float centerY) {
        this.centerX = centerX;
        this.size = size;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke(Object density) {
        ((Density) density).getClass();
        // Example: center (100, 50) and size 20 give half-size 10, so x = 90 and y = 40 after
        // rounding.
        float f = this.size / 2.0f;
        int x = MathUtils.roundToInt(this.centerX - f);
        // x in the high 32 bits, y in the low 32 bits
        long packed = MathUtils.roundToInt(this.centerY - f) & 0xffffffffL | (long) x << 32;
        return new PackedIntPair(packed);
    }
}
