/*
 * Backs an immutable list with a plain Object array: size is the array length, and reads reject
 * bad indexes and null elements. EMPTY is a shared instance over a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0]);

    public final transient Object[] elements;

    public ImmutableObjectList(Object[] elements) {
        // Keeps the given array itself, not a copy, so later changes to that array show through
        // the list.
        this.elements = elements;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int size() {
        return elements.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        return Objects.requireNonNull(elements[index]);
    }

    @Override
    public final void copyIntoArray(Object[] dst) {
        // dst must hold at least size() slots, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(elements, 0, dst, 0, elements.length);
    }
}
