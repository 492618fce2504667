/*
 * Places the node's placeable within the node's layout size, offset by the transition scope's
 * content alignment.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class BuilderLambda(
    private val node: AnimatedSizeModifier.SizeTransformNode<Any?>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val placeable = node.placeable
        val layoutSize = node.layoutSize
        val alignment = node.transitionScope.contentAlignment
        // The layout direction is fixed to Ltr, so start and end alignments are not mirrored under
        // right-to-left layouts.
        val offset = alignment.align(IntSize(placeable.width, placeable.height), layoutSize, LayoutDirection.Ltr)
        with(scope) { placeable.place(offset) }
    }
}
