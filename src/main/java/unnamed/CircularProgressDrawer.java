/*
 * Draws a two-colored circular progress ring as a function applied to a DrawScope. Each call reads
 * the current values of three animated holders: a progress fraction that becomes the sweep of one
 * arc, and two angles whose sum rotates the whole canvas around its center. A gap, given as a
 * length and turned into degrees from the drawing's width, separates the two arcs at both ends.
 * The canvas is saved before the rotation and handed back to MultiAdapter.resetPosition
 * afterwards, even if drawing throws.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    public final long arcColor;
    public final StrokeStyle arcBrush;
    public final long trackColor;
    public final ValueHolder4 rotation;
    public final boolean reversed;
    public final float startOffset;
    public final float gapAngle;
    public final ValueHolder4 offsetAnimation;
    public final ValueHolder4 sweepAnimation;

    /**
     * Any nonzero i sets reversed; the three animations fill rotation, offsetAnimation and
     * sweepAnimation in that order, and j and j2 become arcColor and trackColor.
     */
    public CircularProgressDrawer(AnimationHolder.Animation animation, int i, float f, float f2, AnimationHolder.Animation animation2, AnimationHolder.Animation animation3, long j, StrokeStyle strokeStyle, long j2) {
        this.rotation = animation;
        this.reversed = i != 0;
        this.startOffset = f;
        this.gapAngle = f2;
        this.offsetAnimation = animation2;
        this.sweepAnimation = animation3;
        this.arcColor = j;
        this.arcBrush = strokeStyle;
        this.trackColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.arcColor;
        long j2 = this.trackColor;
        DrawScope drawScope = (DrawScope) obj;
        // The rotation holder yields a fraction of a full turn, so 0.25 gives f = 90 degrees, the
        // sweep drawn in trackColor.
        float floatValue = ((Number) this.rotation.getValue()).floatValue();
        float f = floatValue * 360.0f;
        // Height is in the low 32 bits of the packed size, width in the high 32 bits.
        float offset = (this.reversed
                && !(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSize() >> 32))))
                ? this.startOffset + this.gapAngle : this.startOffset;
        // Converts the offset length into degrees of the circle's circumference.
        float f2 = offset / ((float) (drawScope.toDp(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) * 3.141592653589793d)) * 360.0f;
        // The two animated angles are added into one rotation; 30 plus 45 turns the ring by 75
        // degrees.
        float floatValue2 = ((Number) this.offsetAnimation.getValue()).floatValue() + ((Number) this.sweepAnimation.getValue()).floatValue();
        long pivot = drawScope.getCenter();
        DrawContextState drawContext = drawScope.getDrawContext();
        // The size is read before drawing so the finally block can pass it back when the transform
        // is undone.
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            drawContext.transform.rotate(floatValue2, pivot);
            // The arcColor arc fills the rest of the circle and leaves the gap on both sides of
            // the trackColor arc: with f = 90 and f2 = 10 it starts at 100 and sweeps 360 - 90 -
            // 20 = 250 degrees. Clamping the gap by min(f, f2) keeps it no wider than the progress
            // sweep, so at f = 0 the arc covers all 360 degrees.
            ArcRenderer.drawArc(drawScope, Math.min(f, f2) + f, (360.0f - f) - (Math.min(f, f2) * 2.0f), j, this.arcBrush);
            // The trackColor arc always starts at 0 in the rotated frame and sweeps exactly the
            // progress angle f.
            ArcRenderer.drawArc(drawScope, 0.0f, f, j2, this.arcBrush);
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit path, so a failing drawArc still releases the saved canvas state
            // and size.
            MultiAdapter.resetPosition(drawContext, previousSize);
        }
    }
}
