/*
 * Wraps a RectMetric and adds a fixed offset to what it measures, clamping negative results to
 * zero. Nested wrappers are collapsed at construction, so delegate is never itself an
 * OffsetCornerSize. equals and hashCode compare the flattened delegate and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMetric {
    public final RectMetric delegate;
    public final float offset;

    public OffsetCornerSize(float f, RectMetric target) {
        RectMetric innerCornerSize = target;
        float totalOffset = f;

        // Flatten nested offsets into a single wrapper around the innermost metric
        while (innerCornerSize instanceof OffsetCornerSize) {
            totalOffset += ((OffsetCornerSize) innerCornerSize).offset;
            innerCornerSize = ((OffsetCornerSize) innerCornerSize).delegate;
        }
        this.delegate = innerCornerSize;
        this.offset = totalOffset;
    }

    @Override
    public final float measure(RectF rectF) {
        // If the delegate measures 4 and the offset is -6, the result is 0 rather than -2.
        return Math.max(0.0f, this.delegate.measure(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.delegate.equals(offsetCornerSize.delegate) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        RectMetric rectMetric = this.delegate;
        return Arrays.hashCode(new Object[]{rectMetric, Float.valueOf(this.offset)});
    }
}
