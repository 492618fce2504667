/*
 * Holds three one-element int arrays of resource ids; the first two hold the same value.
 */
package unnamed;

public final class ResourceIds {
    public static final int[] ACCESSIBILITY_IDS = {16842755};
    public static final int[] ITEM_STATE_IDS = {16842755};
    public static final int[] PROMPT_IDS = {2130969010};
}
