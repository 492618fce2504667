/*
 * Holds one LongPair reference in a final field, set at construction.
 */
package unnamed;

public final class Wrapper {
    public final LongPair inner;

    public Wrapper(LongPair inner) {
        this.inner = inner;
    }
}
