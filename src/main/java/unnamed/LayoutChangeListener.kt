/*
 * Defines a listener bound to a Compose modifier node, with no-op default hooks for density and
 * layout-direction changes.
 */
package unnamed

import androidx.compose.ui.Modifier

interface LayoutChangeListener {
    val node: Modifier.Node

    fun onDensityChange() {}

    fun onLayoutDirectionChange() {}
}
