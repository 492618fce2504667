/*
 * Exposes a collection of map entries whose clear, size, contains and remove all work on the
 * this$0 field, reached by casting this to com.google.common.collect.g.a. Membership and removal
 * split an entry into its key and value and ask that field about the pair, while clear and size
 * pass straight through.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Map;

public abstract class AbstractEntryCollection<K, V> extends AbstractCollection<Map.Entry<K, V>> {

    @Override
    public final void clear() {
        ((com.google.common.collect.g.a) this).this$0.clear();
    }

    @Override
    public final boolean contains(Object o) {
        boolean contains;
        // An argument that is not a Map.Entry is never a member, so no lookup is made.
        if (!(o instanceof Map.Entry)) {
            contains = false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            com.google.common.collect.g.a entries = (com.google.common.collect.g.a) this;
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object values = entries.this$0.b().get(key);
            // A null lookup result gives false before any cast, so a key with nothing stored never
            // reaches the Collection cast.
            if (values == null) {
                contains = false;
            } else {
                Collection collection = (Collection) values;
                contains = collection.contains(value);
            }
        }
        return contains;
    }

    @Override
    public final boolean remove(Object o) {
        boolean removed;
        if (!(o instanceof Map.Entry)) {
            removed = false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            com.google.common.collect.g.a entries = (com.google.common.collect.g.a) this;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // The result of removal on this$0 is returned unchanged, so false from there means
            // false here.
            removed = entries.this$0.remove(key, value);
        }

        return removed;
    }

    @Override
    public final int size() {
        return ((com.google.common.collect.g.a) this).this$0.size();
    }
}
