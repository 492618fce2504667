/*
 * Looks up a resource id's entry name, returning "UNKNOWN" for the id -1.
 */
package unnamed;

import android.content.Context;

public final class ResourceNames {
    public static final String getResourceEntryName2(Context context, int i) {
        String string;
        try {
            return i != -1 ? context.getResources().getResourceEntryName(i) : "UNKNOWN";
        } catch (Exception unused) {
            // A failed lookup, such as an id with no resource, returns
            // ConnectionMessageFormatter.k applied to the id and "?".
            string = ConnectionMessageFormatter.k(i, "?");
            return string;
        }
    }
}
