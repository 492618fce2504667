/*
 * Exposes a list iterator of strings in both directions without letting it change the list. All
 * six movement and index methods pass straight to delegate, while remove, set and add always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
    /**
     * This must be assigned before any call, and the index values are whatever this delegate
     * reports, so positions match its underlying list.
     */
    public ListIterator<String> delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final String next() {
        return this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final String previous() {
        return this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(String obj) {
        throw new UnsupportedOperationException();
    }
}
