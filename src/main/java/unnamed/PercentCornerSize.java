/*
 * Computes a corner radius as a fixed fraction of a rectangle's shorter side, and compares, hashes
 * and prints instances by that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSizeProvider {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override // unnamed.CornerSizeProvider
    public final float computeRadius(RectF rectF) {
        // The fraction applies to the shorter side; a 200×100 rectangle with percent 0.25 gets
        // radius 25.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return this.percent == ((PercentCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        float f = this.percent;
        // The percentage is truncated, not rounded, so 0.125 prints as "12%".
        sb.append((int) (f * 100.0f));
        sb.append("%");
        return sb.toString();
    }
}
