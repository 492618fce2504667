/*
 * Forwards each hover event to the SelectionStore read from the ConfigKeys.hoverIcon composition
 * local, doing nothing when none is present, and reports node types 3 and 4 as unsupported.
 */
package unnamed

class PointerHoverIconModifier(icon: AndroidPointerIcon) : BaseNode(icon, null) {
    val debugName: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    override fun applyHoverIcon(event: HoverEvent) {
        val store = readCompositionLocal(this, ConfigKeys.hoverIcon) as SelectionStore?
        store?.select(event)
    }

    override fun isSupportedNodeType(i: Int) = i != 3 && i != 4

    override fun getValue() = debugName
}
