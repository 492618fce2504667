/*
 * Walks the builder's list of maps, handing out a new HashMap copy of each one.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class CopyingMapEnumeration implements Enumeration {
    public final Enumeration<Map<String, ParameterValue>> maps;

    public CopyingMapEnumeration(MapsSource.Builder builder) {
        this.maps = Collections.enumeration(builder.maps);
    }

    @Override
    public boolean hasMoreElements() {
        return this.maps.hasMoreElements();
    }

    @Override
    public Object nextElement() {
        // The copy is shallow: its ParameterValue objects are the same instances as the source
        // map's.
        return new HashMap<>(this.maps.nextElement());
    }
}
