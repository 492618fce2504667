/*
 * Draws a crop overlay on a canvas. It shades everything outside the frame with four translucent
 * black rectangles, then draws a rule-of-thirds grid inside the frame, a thin outline around it
 * and short L-shaped brackets at its four corners. During the PHOTO drag phase it also outlines
 * the viewport. All points and sizes go to the draw calls as packed float pairs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CropFrameRenderer implements Function1 {
    /**
     * Crop rectangle in canvas pixels; left and top come from the fields, right and bottom come
     * from the accessor methods.
     */
    public final Bounds $frame;
    public final long $gridColor;
    public final long $scrimColor;
    /**
     * Drag phase that decides whether the viewport outline is drawn.
     */
    public final DragPhase $this_CropFrameOverlay;
    /**
     * Outlined in scrimColor only during the PHOTO phase.
     */
    public final Bounds $viewport;

    public CropFrameRenderer(Bounds bounds, long j, DragPhase dragPhase, Bounds bounds2, long j2) {
        this.$frame = bounds;
        this.$gridColor = j;
        this.$this_CropFrameOverlay = dragPhase;
        this.$viewport = bounds2;
        this.$scrimColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        // Shade colour for the area outside the frame: black at 0.55 alpha.
        long copy = ColorValue.copy(0.55f, ColorValue.Black);
        Bounds bounds = this.$frame;
        float f = bounds.left;
        float f2 = bounds.top;
        float d = bounds.right();
        float a = bounds.bottom();
        float f3 = 0.0f;
        // offsets and sizes are packed as two float bit patterns in one long (x high, y low)
        long d2 = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // The high 32 bits of the packed canvas size hold the width and the low 32 bits hold the
        // height.
        float intBitsToFloat = Float.intBitsToFloat((int) (Canvas.getSize() >> 32));
        // Top band: full canvas width, from y 0 down to the frame top, clamped to 0 when the frame
        // starts above the canvas.
        float topHeight = f2 < 0.0f ? 0.0f : f2;
        DrawScope.drawRectDefault(Canvas, copy, d2, (long) Float.floatToRawIntBits(intBitsToFloat) << 32 | Float.floatToRawIntBits(topHeight) & 0xffffffffL, 0.0f, null, 120);
        // Bottom band starts at the frame bottom and reaches the canvas bottom; for a canvas 800
        // high and a frame bottom of 650 it is 150 tall, and 0 if the frame runs past the edge.
        long d3 = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (Canvas.getSize() >> 32));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (Canvas.getSize() & 4294967295L)) - a;
        if (intBitsToFloat3 < 0.0f) {
            intBitsToFloat3 = 0.0f;
        }
        DrawScope.drawRectDefault(Canvas, copy, d3, (long) Float.floatToRawIntBits(intBitsToFloat2) << 32 | Float.floatToRawIntBits(intBitsToFloat3) & 0xffffffffL, 0.0f, null, 120);
        // Left band fills the strip between the top and bottom bands, from x 0 to the frame left,
        // clamped so no size goes negative.
        long d4 = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
        // f4 is the unclamped frame height, which the grid and outline use below; only the shading
        // uses the clamped sideHeight.
        float f4 = a - f2;
        float sideHeight = f4 < 0.0f ? 0.0f : f4;
        if (f >= 0.0f) {
            f3 = f;
        }
        DrawScope.drawRectDefault(Canvas, copy, d4, (long) Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(sideHeight) & 0xffffffffL, 0.0f, null, 120);
        // Right band runs from the frame right edge to the canvas right edge, at the same height
        // as the left band.
        float rightWidth = Float.intBitsToFloat((int) (Canvas.getSize() >> 32)) - d;
        DrawScope.drawRectDefault(Canvas, copy, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(rightWidth < 0.0f ? 0.0f : rightWidth) << 32 | Float.floatToRawIntBits(sideHeight) & 0xffffffffL, 0.0f, null, 120);
        float f5 = d - f;
        float strokeWidth = Canvas.toPx(1.0f);
        long j = this.$gridColor;
        // Grid lines use the grid colour at 0.25 alpha and a stroke of one unit converted with
        // toPx.
        long copy2 = ColorValue.copy(0.25f, j);
        // Two passes draw the inner thirds: with a frame left of 30 and width 300, the vertical
        // lines fall at x 130 and 230.
        for (int i = 1; i < 3; i++) {
            float f6 = i * f5;
            float f7 = (f6 / 3.0f) + f;
            long d5 = (long) Float.floatToRawIntBits(f7) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
            float f8 = (f6 / 3.0f) + f;
            Canvas.drawLine(copy2, d5, (long) Float.floatToRawIntBits(f8) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, strokeWidth);
            // Horizontal grid lines are spaced the same way using the frame height, running from
            // the left edge to the right edge.
            float f9 = i * f4;
            float f10 = (f9 / 3.0f) + f2;
            Canvas.drawLine(copy2, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f10) & 0xffffffffL, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(f10) & 0xffffffffL, strokeWidth);
        }
        // Frame outline in the grid colour at 0.8 alpha, drawn as a stroke rather than a fill.
        DrawScope.drawRectDefault(Canvas, ColorValue.copy(0.8f, j), (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(f5) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 104);
        // Each corner bracket is two lines, each 18 units long after toPx, pointing inward along
        // both edges that meet at the corner, drawn at full grid colour and 2 units thick.
        float cornerLength = Canvas.toPx(18.0f);
        float cornerStroke = Canvas.toPx(2.0f);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(cornerLength + f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(cornerLength + f2) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(d - cornerLength) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(cornerLength + f2) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, (long) Float.floatToRawIntBits(cornerLength + f) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(a - cornerLength) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, (long) Float.floatToRawIntBits(d - cornerLength) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, cornerStroke);
        Canvas.drawLine(j, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(a) & 0xffffffffL, (long) Float.floatToRawIntBits(d) << 32 | Float.floatToRawIntBits(a - cornerLength) & 0xffffffffL, cornerStroke);
        // Only the PHOTO phase adds the viewport outline; other phases stop after the corner
        // brackets.
        if (this.$this_CropFrameOverlay == DragPhase.PHOTO) {
            Bounds bounds2 = this.$viewport;
            DrawScope.drawRectDefault(Canvas, this.$scrimColor, (long) Float.floatToRawIntBits(bounds2.left) << 32 | Float.floatToRawIntBits(bounds2.top) & 0xffffffffL, (long) Float.floatToRawIntBits(bounds2.width) << 32 | Float.floatToRawIntBits(bounds2.height) & 0xffffffffL, 0.0f, new StrokeStyle(Canvas.toPx(2.0f), 0.0f, 0, 0, null, 30), 104);
        }
        return Unit.INSTANCE;
    }
}
