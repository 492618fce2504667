/*
 * Draws a vertically centred rounded bar filled with a sweep gradient of the preset colors, then a
 * circular knob whose x position follows sweepDegrees, with a translucent shadow ring behind it.
 */
package unnamed;

import kotlin.Unit;

public final class SpinnerArcDrawer implements g55 {
    /**
     * Knob position in degrees: 0 puts it at the left edge, 180 at mid-width, 360 at the right
     * edge.
     */
    public final float sweepDegrees;

    public SpinnerArcDrawer(float f) {
        this.sweepDegrees = f;
    }

    @Override
    public final Object invoke(Object obj) {
        vn3 drawScope = (vn3) obj;
        drawScope.getClass();
        float barHeight = drawScope.Z0(14.0f);
        // c() packs width in the high 32 bits and height in the low 32; with height 40 and bar
        // height 14, the bar top is 13.
        float barTop = (Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) - barHeight) / 2f;
        sc7 sweepGradient = BrushFactory.Companion.sweepGradient(BrushFactory.Companion, ColorPickerKt.presetColors);
        // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
        long topLeft = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(barTop) & 0xffffffffL);
        // The bar starts at x 0 and spans the full width.
        long barSize = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() >> 32)))) << 32) | (Float.floatToRawIntBits(barHeight) & 0xffffffffL);
        float f = barHeight / 2f;
        // Equal x and y radii of half the bar height turn both ends into semicircles.
        long cornerRadius = (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f) & 0xffffffffL);
        vn3.r0(drawScope, sweepGradient, topLeft, barSize, cornerRadius, 0.0f, null, null, 240);
        float progress = this.sweepDegrees / 360f;
        // The centre x is progress times width and the centre y is half the height; 90 degrees on
        // a 200-wide area gives x 50.
        long knobCenter = ((long) Float.floatToRawIntBits(progress * Float.intBitsToFloat((int) (drawScope.c() >> 32)))) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) / 2f) & 0xffffffffL);
        float outerRadius = drawScope.Z0(9.0f) + drawScope.Z0(1.0f);
        long shadowColor = oy1.b(0.25f, oy1.b);
        // The shadow is drawn first and is larger by Z0(1.0f), so the knob drawn over it leaves a
        // thin ring visible.
        vn3.h1(drawScope, shadowColor, outerRadius, knobCenter, null, 120);
        vn3.h1(drawScope, oy1.f, drawScope.Z0(9.0f), knobCenter, null, 120);
        return Unit.INSTANCE;
    }
}
