/*
 * Compose modifier element that carries the scrollable-area settings and builds a
 * ScrollableAreaNode from them. create makes the node the first time. On later recompositions
 * Compose compares the new element with the previous one through equals and, when they differ,
 * calls update to push the values into the existing node. hashCode and the inspector output mirror
 * the same fields, with reverse scrolling reported as false.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ScrollableAreaElement(
    val bringIntoViewSpec: BringIntoViewSpec?,
    val flingBehavior: FlingBehavior?,
    val interactionSource: MutableInteractionSource?,
    val orientation: Orientation,
    val overscrollEffect: OverscrollEffect?,
    val state: ScrollableState,
    val enabled: Boolean,
    val overscrollFromFactory: Boolean,
) : ModifierNodeElement<ScrollableAreaNode>() {
    override fun create() =
        ScrollableAreaNode(
            state = state,
            orientation = orientation,
            enabled = enabled,
            flingBehavior = flingBehavior,
            interactionSource = interactionSource,
            bringIntoViewSpec = bringIntoViewSpec,
            overscrollFromFactory = overscrollFromFactory,
            overscrollEffect = overscrollEffect,
        )

    override fun update(node: ScrollableAreaNode) {
        // Arguments are positional, so their order must match ScrollableAreaNode.update; here
        // enabled comes after overscrollFromFactory, unlike in create.
        node.update(
            this.bringIntoViewSpec,
            this.flingBehavior,
            this.interactionSource,
            this.orientation,
            this.overscrollEffect,
            this.state,
            this.overscrollFromFactory,
            this.enabled,
        )
    }

    /**
     * Compares all eight properties; any difference makes Compose call update instead of keeping
     * the node as it is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableAreaElement) return false

        return state == other.state &&
            orientation == other.orientation &&
            enabled == other.enabled &&
            flingBehavior == other.flingBehavior &&
            interactionSource == other.interactionSource &&
            bringIntoViewSpec == other.bringIntoViewSpec &&
            overscrollFromFactory == other.overscrollFromFactory &&
            overscrollEffect == other.overscrollEffect
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields as equals plus a constant, so equal elements get equal
        // hashes; each null nullable field adds 0.
        var result = state.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + enabled.hashCode()
        // reverseScrolling is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (flingBehavior?.hashCode() ?: 0)
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (bringIntoViewSpec?.hashCode() ?: 0)
        result = 31 * result + overscrollFromFactory.hashCode()
        result = 31 * result + (overscrollEffect?.hashCode() ?: 0)
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "scrollableArea"
        properties["state"] = state
        properties["orientation"] = orientation
        // When overscrollFromFactory is true, overscrollEffect is left out of the inspector
        // properties.
        if (!overscrollFromFactory) {
            properties["overscrollEffect"] = overscrollEffect
        }
        properties["enabled"] = enabled
        properties["reverseScrolling"] = false
        properties["flingBehavior"] = flingBehavior
        properties["interactionSource"] = interactionSource
        properties["bringIntoViewSpec"] = bringIntoViewSpec
    }
}
