/*
 * Holds one LimitedLinkedHashMap and a helper that appends an integer to a string.
 */
package unnamed;

public final class LruCacheHolder {
    public final LimitedLinkedHashMap cache = new LimitedLinkedHashMap(1, 0.75f, true);

    public static String concatWithId(byte b, int i, String str) {
        // The capacity is only a size hint from i's digit count plus b; for example, str "id" and
        // i 42 give "id42".
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + b);
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }
}
