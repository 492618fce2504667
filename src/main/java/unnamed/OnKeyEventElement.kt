/*
 * Carries optional key and preview-key callbacks into a KeyEventHandlerNode, setting them on
 * create and replacing them on update. Equality compares the callbacks by reference, so elements
 * count as equal only when they hold the same lambda instances.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class OnKeyEventElement(
    val onKeyEvent: ((KeyEvent) -> Boolean)?,
    val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?,
) : ModifierNodeElement<KeyEventHandlerNode>() {

    override fun create() = KeyEventHandlerNode(0).also {
        it.keyHandler = onKeyEvent
        it.previewKeyHandler = onPreviewKeyEvent
    }

    override fun update(node: KeyEventHandlerNode) {
        node.keyHandler = onKeyEvent
        node.previewKeyHandler = onPreviewKeyEvent
    }

    /**
     * A null callback hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode() = 31 * onKeyEvent.hashCode() + onPreviewKeyEvent.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnKeyEventElement) return false

        if (onKeyEvent !== other.onKeyEvent) return false
        if (onPreviewKeyEvent !== other.onPreviewKeyEvent) return false

        return true
    }

    /**
     * When both callbacks are set, name ends up as onPreviewKeyEvent because the second assignment
     * overwrites the first, while both still appear in properties.
     */
    override fun InspectorInfo.inspectableProperties() {
        if (onKeyEvent != null) {
            name = "onKeyEvent"
            properties["onKeyEvent"] = onKeyEvent
        }

        if (onPreviewKeyEvent != null) {
            name = "onPreviewKeyEvent"
            properties["onPreviewKeyEvent"] = onPreviewKeyEvent
        }
    }
}
