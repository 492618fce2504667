package unnamed;

import com.google.common.collect.m0;
import java.util.Iterator;

/**
 * Yields the source elements in order, leaving out every one equal to the excluded value.
 */
public final class ExcludingIterator extends AbstractIterator<Object> {

    public final m0 source;
    public final Iterator<Object> iterator;

    public ExcludingIterator(m0 source) {
        this.source = source;
        this.iterator = source.a.iterator();
    }

    // returns the next element of the source that is not equal to the excluded value
    @Override
    public final Object computeNext() {
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // equals is called on the excluded value, so null elements are compared without
            // throwing.
            if (!source.b.d.equals(next)) {
                return next;
            }
        }
        // Marking DONE ends iteration; the returned null is not handed out as an element.
        state = State.DONE;
        return null;
    }
}
