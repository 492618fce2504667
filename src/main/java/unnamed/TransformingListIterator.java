/*
 * Extends a transforming iterator with the backwards half of ListIterator. Positions are read
 * straight from the backing iterator, and elements from previous() pass through transform.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    /**
     * The constructor accepts any Iterator, but the ListIterator methods cast it. A backing
     * iterator that is not a ListIterator therefore throws ClassCastException on the first call to
     * any of them.
     */
    public TransformingListIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override
    public final T previous() {
        return (T) transform(((ListIterator) this.backingIterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }
}
