/*
 * Holds two fixed int arrays of attribute resource ids for styleable lookups.
 */
package unnamed;

public final class StyleableAttrs2 {
    public static final int[] ActivityTheme_themeAttr = {2130969338, 2130969927};
    public static final int[] customAttributeIds = {16842931, 2130969354,
            2130969355, 2130969356, 2130969405,
            2130969415, 2130969416};
}
