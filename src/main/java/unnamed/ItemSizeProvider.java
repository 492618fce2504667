/*
 * A source of items grouped by key, with an optional size per item; getSize returns null by
 * default. EMPTY supports no keys, and each call returns a new empty collection whatever key is
 * passed, so a caller that mutates one result affects no other.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface ItemSizeProvider {
    Set<ItemKey> getSupportedKeys();

    List<ItemDescriptor> getItemsFor(ItemKey key);

    default Size getSize(ItemDescriptor item, ItemKey key) {
        return null;
    }

    ItemSizeProvider EMPTY = new ItemSizeProvider() {
        @Override
        public final Set<ItemKey> getSupportedKeys() {
            return new HashSet<>();
        }

        @Override
        public final List<ItemDescriptor> getItemsFor(ItemKey key) {
            return new ArrayList<>();
        }
    };
}
