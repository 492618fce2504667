/*
 * Walks an ArrayBackedMap's backing array, returning the element stored at each requested index.
 */
package unnamed;

public final class ArrayElementReader extends ArrayBackedMap<Object, Object>.IndexedIterator<Object> {
    public final ArrayBackedMap owner;

    public ArrayElementReader(ArrayBackedMap owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public final Object getItem(int i) {
        return this.owner.backingArray()[i];
    }
}
