/*
 * transform returns each entry's value, and the constructor hands the entry iterator to
 * TransformedIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the values of map entries.
 */
public final class MapValueIterator extends TransformedIterator<Map.Entry<Object, Object>, Object> {

    @Override
    public final Object transform(Map.Entry<Object, Object> entry) {
        return entry.getValue();
    }

    public MapValueIterator(Iterator<Map.Entry<Object, Object>> source) {
        super(source);
    }
}
