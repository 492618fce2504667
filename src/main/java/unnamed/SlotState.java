/*
 * Holds the given component stores plus mutable tracking state: two indices starting at -1 and a
 * dirty flag starting false.
 */
package unnamed;

public final class SlotState {
    public final ComponentStore[] filters;
    public int lastIndex = -1;
    public int previousIndex = -1;
    public boolean dirty = false;

    /**
     * With varargs, an array passed in directly is stored as that same array, not copied.
     */
    public SlotState(ComponentStore... componentStoreArr) {
        this.filters = componentStoreArr;
    }
}
