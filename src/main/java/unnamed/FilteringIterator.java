/*
 * Lazy iterator over the source's a collection that returns one element per computeNext call, each
 * one contained in its b collection.
 */
package unnamed;

import java.util.Iterator;

// Yields the elements of the first set that the second set also contains.
public final class FilteringIterator extends AbstractIterator<Object> {
    public final Iterator<Object> iterator;
    public final com.google.common.collect.l0 source;

    public FilteringIterator(com.google.common.collect.l0 l0Var) {
        super();
        this.source = l0Var;
        // The iterator over a is taken once, at construction.
        this.iterator = l0Var.a.iterator();
    }

    @Override
    public final Object computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (this.source.b.contains(next)) {
                return next;
            }
        }
        // Marking DONE and returning null signals exhaustion through the AbstractIterator
        // protocol.
        this.state = State.DONE;
        return null;
    }
}
