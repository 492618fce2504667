/*
 * Builds a set of the names of the constants in an EnumSet: each element's Enum.name() goes into a
 * list presized through ListUtils.sizeOrDefault, and CollectionUtils.toSet turns that list into
 * the returned set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

public final class EnumNames {
    public static final EnumNames INSTANCE = new EnumNames();

    public static final Set namesOf(EnumSet enumSet) {
        Iterable iterable = enumSet;
        ArrayList result = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            result.add(((Enum) it.next()).name());
        }
        return CollectionUtils.toSet(result);
    }
}
