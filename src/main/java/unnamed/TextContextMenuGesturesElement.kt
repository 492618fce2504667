/*
 * A modifier element that creates a ContextMenuHost holding the pre-show callback and later hands
 * a changed callback to the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class TextContextMenuGesturesElement(
    val callback: PreShowContextMenuHandler?,
) : ModifierNodeElement<ContextMenuHost>() {
    override fun create() = ContextMenuHost(callback)

    override fun update(node: ContextMenuHost) {
        node.onPreShowContextMenu = callback
    }

    /**
     * Elements are equal only when they hold the very same callback instance, so a new lambda
     * instance counts as a change and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        return other is TextContextMenuGesturesElement && callback === other.callback
    }

    override fun hashCode(): Int = callback?.hashCode() ?: 0

    override fun InspectorInfo.inspectableProperties() {
        name = "TextContextMenuGestures"
        properties["onPreShowContextMenu"] = callback
    }
}
