/*
 * Returns true at once for a null source. Otherwise it boxes the int values into a list and
 * returns whether Collections.EMPTY_SET contains all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntSetChecks {
    public static boolean containsAllOf(IntSetSource source, int... values) {
        if (source == null) {
            return true;
        }

        List<Integer> valuesAsList = new ArrayList<>(values.length);
        for(int value : values) {
            valuesAsList.add(value);
        }
        return Collections.EMPTY_SET.containsAll(valuesAsList);
    }
}
