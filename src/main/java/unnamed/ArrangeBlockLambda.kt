/*
 * Placement block that puts the node's target placeable at the offset its scope alignment computes
 * within targetSize.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class ArrangeBlockLambda(private val node: SizeTransformNode<Any?>) :
    Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        // Layout direction is fixed to Ltr, so start-relative alignments resolve as in a
        // left-to-right layout.
        scope.place(
            placeable = node.targetPlaceable,
            position = node.scope.alignment.align(
                size = node.targetPlaceable.let {
                    IntSize(it.width, it.height)
                },
                layoutDirection = LayoutDirection.Ltr,
                space = node.targetSize
            )
        )
    }
}
