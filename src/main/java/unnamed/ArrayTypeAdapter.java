/*
 * Writes an array of any component type, primitive or object, by reading each element reflectively
 * in index order and handing it to the element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayTypeAdapter extends TypeAdapter2<Object> {
    public final TypeAdapter2 elementAdapter;

    public ArrayTypeAdapter(TypeAdapter2 elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(JsonWriter out, Object array) throws IOException {
        // A null array writes nothing.
        if (array == null) {
            return;
        }
        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            Object value = Array.get(array, i);
            this.elementAdapter.write(out, value);
        }
    }
}
