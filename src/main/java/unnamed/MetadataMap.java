/*
 * Stores child metadata nodes by string key in an OrderedMap. Equality and hashing depend only on
 * that map, so two instances with equal maps are equal and hash alike.
 */
package unnamed;

import java.util.Comparator;

public final class MetadataMap extends MetadataNode {
    public final OrderedMap<String, MetadataNode> map;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetadataMap)) {
            return false;
        }
        return ((MetadataMap) obj).map.equals(this.map);
    }

    /**
     * Returns whatever the map yields for the key.
     */
    public final MetadataNode getChild(String str) {
        return this.map.get(str);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    public MetadataMap() {
        Comparator comparator = OrderedMap.a;
        this.map = new OrderedMap<>(false);
    }
}
