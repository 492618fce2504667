package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSizing} that clamps a fixed size to the given bounds. */
public final class FixedCornerSize implements com.google.android.material.shape.CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    /**
     * Returns the bound size. Negative values will be clamped to 0, while values greater than half
     * the width and height will be clamped to half the width or height.
     */
    @Override
    public final float getCornerSize(RectF bounds) {
        // For bounds of 100 by 40, max is 20. Per the clamp above, a size of 30 yields 20 and a
        // size of -5 yields 0.
        float max = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);

        return androidx.core.math.MathUtils.clamp(size, 0.0f, max);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize rhs = (FixedCornerSize) o;

        return size == rhs.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        size
                });
    }
}
