/*
 * Abstract base whose subclasses supply an element count through size().
 */
package unnamed;

public abstract class IndexedSize {
    public abstract int size();

    public IndexedSize() {
    }
}
