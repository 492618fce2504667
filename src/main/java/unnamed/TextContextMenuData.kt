/*
 * Holds context menu components. toString prints them one per line with a tab indent, and EMPTY
 * holds none.
 */
package unnamed

internal class TextContextMenuData(val components: List<ValueHolder>) {
    override fun toString() =
        "TextContextMenuData(components=[${components.joinToString("\n\t")}])"

    companion object {
        val EMPTY = TextContextMenuData(components = emptyList())
    }
}
