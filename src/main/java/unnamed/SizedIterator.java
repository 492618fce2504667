/*
 * Iterates an IndexedCollection up to the size read at construction, so later growth or shrinking
 * is ignored; for size 3, hasNext holds at positions 0 to 2.
 */
package unnamed;

public final class SizedIterator extends IndexedCollection.BaseIterator {
    public final int size;
    public final IndexedCollection list;
    public int position;

    public SizedIterator(IndexedCollection list) {
        this.list = list;
        this.position = 0;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }
}
