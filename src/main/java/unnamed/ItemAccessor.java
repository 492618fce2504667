/*
 * Gives index-based access to a ListSource by indexing the array that its toArray() returns on
 * each lookup.
 */
package unnamed;

public final class ItemAccessor extends ListSource<Object, Object>.Item<Object> {
    public final ListSource listSource;

    public ItemAccessor(ListSource listSource) {
        listSource.super();
        this.listSource = listSource;
    }

    @Override
    public final Object itemAt(int i) {
        return this.listSource.toArray()[i];
    }
}
