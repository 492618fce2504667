/*
 * Wraps an Android ArrayMap in a MapBackedBundle, and create() builds one over a fresh, empty
 * ArrayMap.
 */
package unnamed;

import android.util.ArrayMap;

public final class ArrayMapHolder extends MapBackedBundle {

    public static ArrayMapHolder create() {
        ArrayMapHolder holder = new ArrayMapHolder(new ArrayMap());
        return holder;
    }

    public ArrayMapHolder(ArrayMap delegate) {
        super(delegate);
    }

}
