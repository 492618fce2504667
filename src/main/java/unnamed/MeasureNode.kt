/*
 * Measure policy for a subcomposing layout that tracks how many slots each pass used and releases
 * the rest after placement. Measuring records the slot index reached, and the returned result
 * wraps the real one so that placement restores that index before placing children. A
 * non-lookahead pass under a lookahead root uses separate post-lookahead scope and slot lists.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints

class MeasureNode(
    val owner: SubcompositionsState,
    val measureBlock: SubcomposeMeasureScope.(Constraints) -> MeasureResult,
    error: String
) : LayoutNode.NoIntrinsicsMeasurePolicy(error) {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = owner.scope
        // Copies layout direction, density and font scale into the shared scope so that
        // measureBlock sees this pass's values.
        scope.layoutDirection = layoutDirection
        scope.density = density
        scope.fontScale = fontScale
        return if (!isLookingAhead && owner.root.lookaheadRoot != null) {
            owner.postLookaheadIndex = 0
            val result = owner.postLookaheadScope.measureBlock(constraints)
            // Saved so that placement can restore the index this measure reached, whatever ran in
            // between.
            val indexAfterMeasure = owner.postLookaheadIndex
            object : MeasureResult by result {
                override fun placeChildren() {
                    val indexAfterLayout = indexAfterMeasure
                    owner.postLookaheadIndex = indexAfterLayout
                    result.placeChildren()
                    val nodesAfterLayout = owner.postLookaheadSlotIds
                    val compositionsAfterLayout = owner.postLookaheadSlotHandles
                    // Drop the precomposed slots that were not used after lookahead
                    compositionsAfterLayout.removeIf { node, composition ->
                        val indexInAfterLayout = nodesAfterLayout.indexOf(node)
                        // A slot is dropped when its id is absent or sits at or past the index
                        // reached; with the index at 2, the slot at position 3 is removed and its
                        // id cleared.
                        if (indexInAfterLayout < 0 || indexInAfterLayout >= owner.postLookaheadIndex) {
                            if (indexInAfterLayout >= 0) {
                                nodesAfterLayout[indexInAfterLayout] = SlotIds.Unspecified
                            }
                            // Only compositions whose ids are in reusableSlotIds are disposed
                            // here.
                            if (owner.reusableSlotIds.contains(node)) {
                                composition.dispose()
                            }
                            true
                        } else {
                            false
                        }
                    }
                    owner.disposeOrReuseStartingFromIndex(owner.currentIndex)
                }
            }
        } else {
            owner.currentIndex = 0
            val result = scope.measureBlock(constraints)
            val indexAfterMeasure = owner.currentIndex
            object : MeasureResult by result {
                override fun placeChildren() {
                    val indexAfterLayout = indexAfterMeasure
                    owner.currentIndex = indexAfterLayout
                    result.placeChildren()
                    // Without lookahead, leftover slots are released right after placement; with
                    // lookahead, this pass leaves them.
                    if (owner.root.lookaheadRoot == null) {
                        owner.disposeOrReuseStartingFromIndex(owner.currentIndex)
                    }
                }
            }
        }
    }
}
