/*
 * Draws one frame of a circular progress indicator: an indicator arc covering the progress
 * fraction and a track arc over the rest, with a gap on each side. The canvas is rotated about its
 * center by the sum of the offset and sweep animated values. It is restored whether drawing
 * returns or throws.
 */
package unnamed;

public final class SpinnerArcPainter implements OneArgFunction {
    public final float gap;

    public final long trackColor;
    public final long indicatorColor;
    public final boolean reverse;
    public final float startAngle;

    public final ValueState progress;

    public final StrokeStyle strokeStyle;

    public final ValueState sweep;

    public final ValueState offset;

    public SpinnerArcPainter(TransitionState.Animated progress, int reverse, float startAngle, float gap, TransitionState.Animated sweep, TransitionState.Animated offset, long trackColor, StrokeStyle strokeStyle, long indicatorColor) {
        this.progress = progress;
        this.reverse = reverse != 0;
        this.startAngle = startAngle;
        this.gap = gap;
        this.sweep = sweep;
        this.offset = offset;
        this.trackColor = trackColor;
        this.strokeStyle = strokeStyle;
        this.indicatorColor = indicatorColor;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        float progressAngle = ((Number) this.progress.getValue()).floatValue() * 360.0f;
        boolean reversed = this.reverse;
        float baseLength = this.startAngle;
        // The arc length grows by gap only when reverse is set and the height (low 32 bits of the
        // packed size) is not greater than the width (high 32 bits).
        float arcLength = reversed && !(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) ? baseLength + this.gap : baseLength;
        // Convert the arc length into degrees of the circle's circumference
        float gapAngle = (arcLength / ((float) (drawScope.toDp(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) * 3.141592653589793d))) * 360.0f;
        float sweepValue = ((Number) this.sweep.getValue()).floatValue();
        float rotation = ((Number) this.offset.getValue()).floatValue() + sweepValue;
        long center = drawScope.getCenter();
        DrawContextRef drawContext = drawScope.getDrawContext();
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            drawContext.transform.rotate(rotation, center);
            long trackColor = this.trackColor;
            StrokeStyle stroke = this.strokeStyle;
            // The track starts one gap past the end of the indicator and spans what remains minus
            // two gaps. The gap is capped at the progress angle, so at progress 0 the track is a
            // full 360-degree circle. Example: progress 0.25 gives 90 degrees. With a width of 100
            // dp and a length of 10, the gap is 10 / (100 * pi) * 360, about 11.46 degrees, so the
            // track starts at 101.46 and sweeps 247.08.
            ProgressIndicators.drawArc(drawScope, Math.min(progressAngle, gapAngle) + progressAngle, 360.0f - progressAngle - (Math.min(progressAngle, gapAngle) * 2.0f), trackColor, stroke);
            ProgressIndicators.drawArc(drawScope, 0.0f, progressAngle, this.indicatorColor, stroke);
            StringUtils.restoreCanvas(drawContext, savedSize);
            return UnitValue.INSTANCE;
        } catch (Throwable th) {
            StringUtils.restoreCanvas(drawContext, savedSize);
            throw th;
        }
    }
}
