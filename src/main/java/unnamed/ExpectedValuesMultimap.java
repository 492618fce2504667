/*
 * Multimap whose per-key value collections come from j(), an ArrayList whose initial capacity is
 * expectedValuesPerKey. Both the constructor and deserialization set that value to 3.
 * Deserialization rebuilds the contents from a key count and then, for each key, the key, a value
 * count and that many values.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExpectedValuesMultimap<K, V> extends com.google.common.collect.a<Object, Object> {
    private static final long serialVersionUID = 0L;
    /**
     * Transient, so default serialization does not store it. readObject sets it back to 3 before
     * any values are read.
     */
    public transient byte expectedValuesPerKey;
    
    public ExpectedValuesMultimap() {
        // The backing map starts with an expected size of 12.
        super(MapFactory.newMapWithExpectedSize(12));
        Checks.checkNonNegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.expectedValuesPerKey = 3;
        final int keyCount = objectInputStream.readInt();
        this.k(MapFactory.newMap());
        for (int i = 0; i < keyCount; ++i) {
            // Values are appended in stream order to the list that get returns for each key. A
            // value count of zero adds nothing.
            final List<Object> list = this.get(objectInputStream.readObject());
            for (int valueCount = objectInputStream.readInt(), n = 0; n < valueCount; ++n) {
                ((com.google.common.collect.c.j)list).add(objectInputStream.readObject());
            }
        }
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        com.google.common.collect.k0.a(this, objectOutputStream);
    }
    
    @Override
    public final Collection j() {
        // The capacity only sets the initial size, so a key's list still grows past three values.
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
