/*
 * A live view of a backing collection that shows only the elements the predicate accepts. Reads
 * filter on each call; writes and removals go straight to the backing collection. add and addAll
 * check new elements against the predicate, and clear, remove, removeAll and retainAll only touch
 * matching elements. Iteration uses FilteringIterator2, and toArray copies through that iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class FilteredCollection<E> extends AbstractCollection<E> {
    public final Collection<E> collection;
    public final Matcher<? super E> predicate;

    public FilteredCollection(Collection<E> collection, Matcher<? super E> predicate) {
        this.collection = collection;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(E e) {
        // The element is checked against the predicate before it is added to the backing
        // collection.
        ValidationHelpers.requireArgumentFlag(this.predicate.apply(e));
        return this.collection.add(e);
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        // Every element is checked before addAll runs, so the add is reached only after all checks
        // have returned.
        for (E element : elements) {
            ValidationHelpers.requireArgumentFlag(this.predicate.apply(element));
        }
        return this.collection.addAll(elements);
    }

    @Override
    public final void clear() {
        // Clears only the matching elements; non-matching ones stay. With backing [1,2,3,4] and an
        // even-number predicate, kept items 1 and 3 are compacted to indexes 0 and 1, and then
        // subList(2,4) is cleared, leaving [1,3].
        Collection<E> source = this.collection;
        if (source instanceof RandomAccess) {
            if (source instanceof List) {
                // Moves the kept elements to the front, then cuts off the tail.
                List list = (List) source;
                int i = 0;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    Object obj = list.get(i2);
                    if (!this.predicate.apply((E) obj)) {
                        if (i2 > i) {
                            try {
                                list.set(i, obj);
                            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                                // If the list rejects set, the rest of the work goes to CursorUtil
                                // with the write index i and scan index i2, and this method
                                // returns at once.
                                CursorUtil.removeRemainingMatches(list, this.predicate, i, i2);
                                return;
                            }
                        }
                        i++;
                    }
                }
                list.subList(i, list.size()).clear();
                return;
            }
        }
        // Backing collections that are not random-access lists remove matches one by one through
        // their iterator.
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            if (this.predicate.apply((E) iterator.next())) {
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Collection<E> source = this.collection;
        // Throws NullPointerException at once if the backing collection is null.
        source.getClass();
        boolean found = false;
        try {
            found = source.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        // An element counts only if the backing collection holds it and the predicate also accepts
        // it.
        return found && this.predicate.apply((E) obj);
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        // The view is empty when no backing element matches, even if the backing collection itself
        // is not empty.
        return !CursorUtil.anyMatch(this.collection, this.predicate);
    }

    @Override
    public final Iterator<E> iterator() {
        Matcher<? super E> predicate = this.predicate;
        Iterator<E> iterator = this.collection.iterator();
        iterator.getClass();
        return new FilteringIterator2<>(iterator, predicate);
    }

    @Override
    public final boolean remove(Object obj) {
        // Checking contains first means an equal element that fails the predicate is never removed
        // from the backing collection.
        return contains(obj) && this.collection.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        Iterator<E> iterator = this.collection.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            E next = iterator.next();
            // Removes only elements that both match the predicate and appear in the argument.
            if (this.predicate.apply(next) && elements.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        Iterator<E> iterator = this.collection.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            E next = iterator.next();
            // Removes matching elements that are absent from the argument; non-matching elements
            // are never removed.
            if (this.predicate.apply(next) && !elements.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        int i = 0;
        // Size is recounted with a full scan of the backing collection on every call.
        for (E element : this.collection) {
            if (this.predicate.apply(element)) {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        List newArrayList = new ArrayList();
        IteratorHelpers.addAll(newArrayList, iterator());
        return newArrayList.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        List<E> newArrayList = new ArrayList<>();
        IteratorHelpers.addAll(newArrayList, iterator());
        return newArrayList.toArray(array);
    }
}
