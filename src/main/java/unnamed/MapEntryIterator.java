/*
 * Iterator over map entries, adapting the given iterator through TransformingIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends TransformingIterator<Map.Entry<Object, Object>, Object> {
    public MapEntryIterator(Iterator iterator) {
        super(iterator);
    }
}
