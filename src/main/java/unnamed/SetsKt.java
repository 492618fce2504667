/*
 * Static helpers that build new sets from arrays, sets and iterables, sizing each result with
 * CollectionCapacity.capacityFor before filling it. The linked variants keep insertion order, with
 * the source set's items placed before any added elements. The input sets are only read, never
 * changed. Each method returns a newly built set, except subtract with an empty iterable, which
 * returns whatever ListUtils.toSet gives for the set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends Dispatchers {
    public static <T> HashSet<T> hashSetOf(T... elements) {
        // Capacity comes from the array length. Duplicate array entries collapse to one item, so
        // the set can end up smaller than the array.
        HashSet<T> hashSet = new HashSet<>(CollectionCapacity.capacityFor(elements.length));
        ListFactory.addAllTo(elements, hashSet);
        return hashSet;
    }

    public static <T> Set<T> linkedSetOf(T... elements) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionCapacity.capacityFor(elements.length));
        ListFactory.addAllTo(elements, linkedHashSet);
        return linkedHashSet;
    }

    // Copies the set, leaving out only the first item equal to the element.
    public static <T> LinkedHashSet<T> minusElement(T element, Set<? extends T> minusElement) {
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CollectionCapacity.capacityFor(minusElement.size()));
        boolean removed = false;
        for (T item : minusElement) {
            boolean keep = true;
            // Example: {a, b, c} minus b gives {a, c} in the same order. An element that is not in
            // the set yields a plain copy.
            if (!removed && Intrinsics.objectEquals(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(item);
            }
        }
        return linkedHashSet;
    }

    public static <T> Set<T> subtract(Set<? extends T> set, Iterable<? extends T> iterable) {
        Collection<?> collection = CollectionMutationsKt.asCollection(iterable);
        // With nothing to remove, the set is only converted and never scanned.
        if (collection.isEmpty()) {
            return ListUtils.toSet((Iterable) set);
        }
        // A Set argument is probed with contains for each item of set, so the original order of
        // set is kept.
        if (collection instanceof Set) {
            Iterable<Object> elements = (Iterable) set;
            LinkedHashSet result = new LinkedHashSet();
            for (Object obj : elements) {
                if (!((Set) collection).contains(obj)) {
                    result.add(obj);
                }
            }
            return result;
        }
        // Otherwise copies set, then removes every item that appears in the collection. An item
        // listed twice there is simply removed once.
        LinkedHashSet linkedHashSet = new LinkedHashSet((Collection) set);
        linkedHashSet.removeAll(collection);
        return linkedHashSet;
    }

    public static <T> LinkedHashSet<T> plusElement(T element, Set<? extends T> plusElement) {
        // One extra slot is reserved for the new element. If the element is already present, add
        // changes nothing and it keeps its original position.
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CollectionCapacity.capacityFor(plusElement.size() + 1));
        linkedHashSet.addAll(plusElement);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static <E> LinkedHashSet<E> plus(Set<? extends E> set, Iterable<? extends E> elements) {
        int size;
        Integer num = null;
        // Size hint: a collection's size is known, so a set of 3 plus 4 elements gives 7. A bare
        // iterable's length is unknown, so the set size is doubled instead, and 3 gives 6.
        Collection<?> collection = elements instanceof Collection ? (Collection) elements : null;
        if (collection != null) {
            num = Integer.valueOf(collection.size());
        }
        if (num != null) {
            size = set.size() + num.intValue();
        } else {
            size = set.size() * 2;
        }
        LinkedHashSet<E> linkedHashSet = new LinkedHashSet<>(CollectionCapacity.capacityFor(size));
        linkedHashSet.addAll(set);
        // The new elements go after the set's items. Any that are already present keep their first
        // position.
        CollectionMutationsKt.addAllTo(elements, linkedHashSet);
        return linkedHashSet;
    }
}
