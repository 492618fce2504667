/*
 * Draws the input through an OutlineDrawCommand built from half its width and a ColorBrush made
 * from the stored long.
 */
package unnamed;

public final class SizeScaleFunction implements OneArgFunction {
    public final long $extremeDeadlineNanos;

    public SizeScaleFunction(long extremeDeadlineNanos) {
        this.$extremeDeadlineNanos = extremeDeadlineNanos;
    }

    @Override
    public final Object invoke(Object arg) {
        ZaDrawInput input = (ZaDrawInput) arg;
        // The upper 32 bits of the packed size hold the width
        float halfWidth = Float.intBitsToFloat((int) (input.params.packedSize() >> 32)) / 2.0f;
        // For a width of 100 the half width is 50, which is used both by the command and by
        // ShapeOutlines.outlineFor.
        return input.drawWith(new OutlineDrawCommand(halfWidth, ShapeOutlines.outlineFor(input, halfWidth), new ColorBrush(this.$extremeDeadlineNanos, 5)));
    }
}
