/*
 * Float element that either stores its number directly or, when constructed with NaN, parses it
 * from the element's text on first read and caches the result in value.
 */
package unnamed;

public final class LazyFloatValue extends ParsedElement {
    // NaN means the value is parsed lazily from the element's content
    public float value;

    public LazyFloatValue(float v) {
        super(null);
        this.value = v;
    }

    @Override
    public final float getFloat() {
        if (!Float.isNaN(this.value)) {
            return this.value;
        }
        char[] chars = this.content;
        // Without content the NaN is returned unchanged; non-numeric text makes parseFloat throw
        // and leaves value NaN, so the next read tries again.
        if (chars == null || chars.length < 1) {
            return this.value;
        }
        this.value = Float.parseFloat(getContent());
        return this.value;
    }

    @Override
    public final int getInt() {
        if (Float.isNaN(this.value)) {
            char[] chars = this.content;
            if (chars != null && chars.length >= 1) {
                // Content such as "1.5" is parsed as a float and truncated below.
                this.value = Float.parseFloat(getContent());
            }
        }
        // A NaN that could not be filled converts to 0 under Java's float-to-int rule.
        return (int) this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyFloatValue)) {
            return false;
        }

        float thisVal = this.getFloat();
        float otherVal = ((LazyFloatValue) other).getFloat();

        // Two unresolved NaNs count as equal, which == alone would deny.
        if (Float.isNaN(thisVal) && Float.isNaN(otherVal)) {
            return true;
        }
        return thisVal == otherVal;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        float v = this.getFloat();
        // Both zeros hash to 0, matching equals, where 0.0f == -0.0f.
        return result + (v != 0.0f ? Float.floatToIntBits(v) : 0);
    }
}
