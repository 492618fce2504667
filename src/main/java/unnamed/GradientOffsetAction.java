/*
 * Draws a rectangle with the held brush. Its top-left pair is 0 and minus the stored offset, and
 * its second packed pair adds the offset to the canvas height. The function returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class GradientOffsetAction implements OneArgFunction {
    public final BrushHolder brush;
    public final float offset;

    public GradientOffsetAction(BrushHolder holder, float offset) {
        this.brush = holder;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope drawScope2 = (DrawScope) drawScope;
        drawScope2.getClass();
        float startY = this.offset;
        // x = 0 and y = -offset, packed as float bits into one long
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(-startY) & 0xFFFFFFFFL;
        // getSize packs the width into the high 32 bits and the height into the low 32. With
        // offset 10 and size 100 by 200, the two pairs are (0, -10) and (100, 210).
        float endX = Float.intBitsToFloat((int)(drawScope2.getSize() >> 32));
        float endY = Float.intBitsToFloat((int)(drawScope2.getSize() & 0xFFFFFFFFL)) + startY;
        long end = ((long)Float.floatToRawIntBits(endX) << 32) | (Float.floatToRawIntBits(endY) & 0xFFFFFFFFL);
        DrawScope.drawRectWithDefaults(drawScope2, this.brush, start, end, 0.0F, null, null, 120);
        return Unit.INSTANCE;
    }
}
