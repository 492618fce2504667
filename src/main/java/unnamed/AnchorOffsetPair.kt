/*
 * Holds an anchor LayoutMode paired with a Creation offset, both read-only.
 */
package unnamed

class AnchorOffsetPair(val anchor: LayoutMode, val offset: Creation)
