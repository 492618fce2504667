/*
 * Immutable set with no elements, shared through the EMPTY instance built on one zero-length
 * array. Size, hash code, bucket count and offset are all zero, and contains is false for any
 * argument. The iterator comes from a lazily created empty list.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyImmutableSet extends AbstractIntSet {
    public static final EmptyImmutableSet EMPTY;
    /**
     * Declared before the static block, so it is already set when EMPTY is built.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient Object[] tableElements;

    public EmptyImmutableSet(Object[] objArr, Object[] objArr2) {
        this.elements = objArr;
        this.tableElements = objArr2;
    }

    @Override
    public final void copyElements(Object[] other) {
        Object[] objArr = this.elements;
        // Copies zero elements, so the destination is left unchanged.
        System.arraycopy(objArr, 0, other, 0, 0);
    }

    @Override
    public final int getBucketCount() {
        return 0;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return 0;
    }

    static {
        Object[] objArr = EMPTY_ARRAY;
        EMPTY = new EmptyImmutableSet(objArr, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        Object[] objArr = this.tableElements;
        int length = objArr.length;
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero matches the Set contract, where an empty set's hash is the sum over no elements.
        return 0;
    }

    @Override
    public final Iterator iterator() {
        // The list is created on first use and stored in the inherited backingMap field, so later
        // calls reuse it.
        ImmutableList list = this.backingMap;
        if (list == null) {
            IndexedListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            list = ImmutableObjectList.EMPTY;
            this.backingMap = list;
        }
        return list.listIterator(0);
    }
}
