/*
 * Iterable over an array of iterables. Each iterator() call builds a lazy IteratorFactory.Builder
 * whose source gives the iterator of the iterable at a requested index.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterable extends BracketedIterable<Object> {
    public final Iterable[] iterables;

    public ConcatIterable(Iterable[] iterableArr) {
        this.iterables = iterableArr;
    }

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        IndexedIterator indexedIterator = new IndexedIterator(this.iterables.length, 0) {
            @Override // unnamed.IndexedIterator
            public final Object iteratorAt(int i) {
                // An inner iterable's iterator() runs only when its index is requested, not when
                // the outer iterator is built.
                return ConcatIterable.this.iterables[i].iterator();
            }
        };
        IteratorFactory.Builder builder = new IteratorFactory.Builder<>();
        builder.mode = IteratorFactory.Mode.LAZY;
        builder.source = indexedIterator;
        return builder;
    }
}
