/*
 * Holds a fixed array of two attribute resource ids.
 */
package unnamed;

public final class ThemeAttrs2 {
    public static final int[] attrIds = {2130969279, 2130969767};
}
