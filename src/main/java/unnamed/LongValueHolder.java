package unnamed;

/**
 * Holds one fixed long set at construction and returns it from getValue.
 */
public final class LongValueHolder extends ValueHolder {
    public final long value;

    public LongValueHolder(long j) {
        this.value = j;
    }

    @Override // unnamed.ValueHolder
    public final long getValue() {
        return this.value;
    }
}
