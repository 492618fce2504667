/*
 * Scrolls this node's scroller by the position's packed value.
 */
package unnamed

internal suspend fun ScrollNodeBase.scrollSemanticsAction(position: PackedOffset): Any? {
    val x = position.packedValue

    return scrollByOffset((this as ScrollNode).scroller, x)
}
