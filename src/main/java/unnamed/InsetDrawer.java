/*
 * Draw callback that shifts the canvas by the inset on both axes, draws the painter into a
 * rectangle shrunk by that inset, then shifts the canvas back.
 */
package unnamed;

import kotlin.Unit;

public final class InsetDrawer implements OneArgFunction {
    public final float inset;
    public final Painter painter;

    public InsetDrawer(float inset, Painter painter) {
        super();
        this.inset = inset;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object arg) {
        Painter painter = this.painter;
        DrawScope scope = (DrawScope)arg;
        CanvasTransform transform = scope.getDrawContext().transform;
        float inset = this.inset;
        transform.translate(inset, inset);
        try {
            // the size is packed as two float bit patterns: width high, height low
            float width = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - inset;
            float height = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) - inset;
            // The rectangle starts at the translated origin and its size is reduced by the inset.
            // For a 100 by 60 area with inset 4, it covers 4 to 100 across and 4 to 60 down.
            DrawScope.drawRectDefault(scope, painter, 0L, (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0f,
                    null, null, 120);
        }
        finally {
            // Undoing the shift in finally keeps the shared transform right even when drawing
            // throws.
            CanvasTransform restore = scope.getDrawContext().transform;
            float back = -inset;
            restore.translate(back, back);
        }

        return Unit.INSTANCE;
    }
}
