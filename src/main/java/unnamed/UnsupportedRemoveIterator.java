/*
 * Serves as a base for iterators that refuse removal: remove throws UnsupportedOperationException,
 * and subclasses supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnsupportedRemoveIterator implements Iterator {
    public final byte kind;

    public UnsupportedRemoveIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        // Both branches throw the same exception, so kind never changes what remove does.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
