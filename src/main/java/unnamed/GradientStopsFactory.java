/*
 * Builds a five-stop vertical gradient from one colour and hands the scope a draw step built from
 * it. The dp offset becomes pixels via the scope density and serves both as the gradient's upward
 * start shift and as input to the draw action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class GradientStopsFactory implements mg5 {
    public final float offsetDp;
    public final long color;

    public GradientStopsFactory(float offsetDp, long color) {
        this.offsetDp = offsetDp;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        mb1 scope = (mb1) obj;
        // E.g. density 2.0 and offsetDp 8 give offset 16, so the gradient starts 16 pixels above y
        // 0.
        float offset = scope.getDensity() * this.offsetDp;
        long color = this.color;
        // Positions 0, 0.25, 0.55 and 0.8 pair with e72.b of 0, 0.18, 0.48 and 0.84 on the colour;
        // position 1.0 uses the colour unchanged.
        ad9[] entries = {new ad9(Float.valueOf(0.0f), new e72(e72.b(0.0f, color))), new ad9(Float.valueOf(0.25f), new e72(e72.b(0.18f, color))), new ad9(Float.valueOf(0.55f), new e72(e72.b(0.48f, color))), new ad9(Float.valueOf(0.8f), new e72(e72.b(0.84f, color))), new ad9(Float.valueOf(1.0f), new e72(color))};
        // The low 32 bits of scope.a.c() read as a float give the end y.
        float height = Float.intBitsToFloat((int) (scope.a.c() & 0xffffffffL));
        ad9[] stops = Arrays.copyOf(entries, 5);
        // Offsets packed as two float bits: x in the high half, y in the low half.
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(-offset) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // Colours and positions are split into parallel lists in stop order, so index i of each
        // describes the same stop.
        ArrayList colors = new ArrayList<>(stops.length);
        for (ad9 stop : stops) {
            colors.add((e72) stop.d());
        }
        ArrayList positions = new ArrayList<>(stops.length);
        for (ad9 stop : stops) {
            positions.add(Float.valueOf(((Number) stop.c()).floatValue()));
        }
        sq7 gradient = new sq7(colors, positions, start, end);
        return scope.d(new DrawLambda(new GradientOffsetAction(gradient, offset), (byte) 1));
    }
}
