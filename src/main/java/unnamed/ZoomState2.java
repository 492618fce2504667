/*
 * Immutable value of four zoom floats, three of which back the Dimensions2 getters: getStart
 * returns maxZoomRatio, getEnd returns minZoomRatio and getSpacing returns zoomRatio, while
 * linearZoom is reached only through the field, equals, hashCode and toString.
 */
package unnamed;

public final class ZoomState2 implements Dimensions2 {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ZoomState2(float zoomRatio, float maxZoomRatio,
            float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final float getStart() {
        return maxZoomRatio;
    }

    @Override
    public final float getEnd() {
        return minZoomRatio;
    }

    @Override
    public final float getSpacing() {
        return zoomRatio;
    }

    /**
     * Matches only another ZoomState2; comparing float bit patterns makes NaN equal NaN and 0.0f
     * differ from -0.0f, unlike ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ZoomState2) {
                ZoomState2 other = (ZoomState2) o;
                if (Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(other.zoomRatio)
                        && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(other.maxZoomRatio)
                        && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(other.minZoomRatio)
                        && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(other.linearZoom)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the four bit patterns as acc = (acc * 1000003) ^ next, starting from zoomRatio
        // bits XOR 1000003, with multiplication overflow wrapping.
        int i = (((Float.floatToIntBits(zoomRatio) ^ 0xf4243) * 1000003 ^ Float.floatToIntBits(maxZoomRatio)) * 1000003
                ^ Float.floatToIntBits(minZoomRatio)) * 1000003;
        return Float.floatToIntBits(linearZoom) ^ i;
    }

    @Override
    public final String toString() {
        // Labels the output ImmutableZoomState, not the class name.
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio="
                + minZoomRatio + ", linearZoom=" + linearZoom + "}";
    }
}
