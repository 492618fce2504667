package unnamed;

// Attribute id arrays for reading styled attributes.
public final class AttrIds {

    /**
     * Kept in ascending order. Styled attribute results are read back by array position.
     */
    public static final int[] primaryAttrs = {2130969338, 2130969927};

    public static final int[] secondaryAttrs = {16842931, 2130969354, 2130969355, 2130969356, 2130969405, 2130969415, 2130969416};
}
