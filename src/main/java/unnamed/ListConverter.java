/*
 * Declares filterItems from a List to an ArrayList, and exposes one shared ConverterHolder built
 * around a plain Object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListConverter {
    public static final ConverterHolder instance = createInstance();

    static ConverterHolder createInstance() {
        Object obj = new Object();
        return new ConverterHolder(obj);
    }

    ArrayList filterItems(List list);
}
