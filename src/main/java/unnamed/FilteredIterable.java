/*
 * Presents an Iterable lazily filtered by a predicate. Each iterator() call wraps a fresh iterator
 * of the source, so the source is re-read on every pass.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable extends AbstractIterable<Object> {
    public final Iterable source;
    public final PredicateLike predicate;

    @Override
    public final Iterator<Object> iterator() {
        Iterator<Object> it = this.source.iterator();
        // Fails fast with NullPointerException if the source hands back a null iterator.
        it.getClass();
        return new FilteredIterator(it, this.predicate);
    }

    public FilteredIterable(Iterable iterable, PredicateLike predicateLike) {
        this.source = iterable;
        this.predicate = predicateLike;
    }
}
