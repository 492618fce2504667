/*
 * Iterator that yields only the wrapped iterator's elements that the predicate accepts. It finds
 * each next element lazily through AbstractIterator's computeNext.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator2<E> extends AbstractIterator<E> {
    public final Iterator<E> iterator;
    public final Matcher<? super E> predicate;

    public FilteringIterator2(Iterator<E> iterator, Matcher<? super E> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public final E computeNext() {
        while (this.iterator.hasNext()) {
            E next = this.iterator.next();
            if (this.predicate.apply(next)) {
                return next;
            }
        }
        // Once the source is exhausted, the state is set to DONE so the null return value is not
        // handed out as an element.
        this.state = AbstractIterator.State.DONE;
        return null;
    }
}
