/*
 * Extends ItemSource with three read-only properties: settings, style and layoutInfo.
 */
package unnamed

internal interface ScreenStateProvider2 : ItemSource {
    val settings: IntMapper;
    val style: IntArrayList;
    val layoutInfo: SlotPair;
}
