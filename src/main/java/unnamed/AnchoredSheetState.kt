/*
 * Tracks a sheet moving between Hidden, PartiallyExpanded and Expanded anchors, and hands the drag
 * and snap work to a DraggableAnchorsState. expand, partialExpand, show and hide each ask
 * confirmValueChange first. Only when it returns true do they call the companion animateTo, which
 * drags toward the target anchor's offset using the last recorded velocity.
 */
package unnamed

import unnamed.SheetValue.Expanded
import unnamed.SheetValue.Hidden
import unnamed.SheetValue.PartiallyExpanded
import androidx.compose.material3.SheetValue

class AnchoredSheetState constructor(
    val skipPartiallyExpanded: Boolean,
    positionalThreshold: () -> Float,
    velocityThreshold: () -> Float,
    initialValue: SheetValue,
    val confirmValueChange: (SheetValue) -> Boolean,
) {
    init {
        // Fails with IllegalArgumentException when the partial state is skipped yet given as the
        // starting value.
        require(!skipPartiallyExpanded || initialValue != SheetValue.PartiallyExpanded) {
            "The initial value must not be set to PartiallyExpanded if" +
                    " skipPartiallyExpanded is set to true."
        }
    }

    var animatable: MotionSpec<Float> = SheetAnimations.Initial

    /**
     * The snap spec lambda reads animatable at every snap, so reassigning animatable later changes
     * the snaps that follow.
     */
    val anchoredDraggableState: DraggableAnchorsState<SheetValue> = DraggableAnchorsState(
        initialValue = initialValue,
        positionalThreshold = { positionalThreshold() },
        velocityThreshold = velocityThreshold,
        snapAnimationSpec = { animatable },
        confirmValueChange = confirmValueChange
    )

    var expandedOffset: MotionSpec<Float>

    var partialOffset: MotionSpec<Float>

    init {
        expandedOffset = AnimatableFloat()
        partialOffset = AnimatableFloat()
    }

    suspend fun expand() {
        if (confirmValueChange(Expanded)) {
            animateTo(this, Expanded, expandedOffset)
        }
    }

    suspend fun partialExpand() {
        // Throws IllegalStateException before confirmValueChange is consulted.
        check(!skipPartiallyExpanded) {
            "Attempted to animate to partial expanded when skipPartiallyExpanded was" +
                    " enabled. Set skipPartiallyExpanded to false to use this function."
        }
        if (confirmValueChange(PartiallyExpanded)) {
            animateTo(this, PartiallyExpanded, partialOffset)
        }
    }

    suspend fun show() {
        // Picks PartiallyExpanded whenever the current anchors include it, otherwise Expanded.
        val targetValue =
            if (anchoredDraggableState.anchors.hasAnchorFor(PartiallyExpanded)) {
                PartiallyExpanded
            } else {
                Expanded
            }
        if (confirmValueChange(targetValue)) {
            animateTo(this, targetValue, expandedOffset)
        }
    }

    suspend fun hide() {
        if (confirmValueChange(Hidden)) {
            animateTo(this, Hidden, partialOffset)
        }
    }

    fun isVisible(): Boolean {
        return anchoredDraggableState.currentValue != Hidden
    }

    companion object {
        suspend fun animateTo(
            sheetState: AnchoredSheetState,
            target: SheetValue,
            lastOffset: MotionSpec<Float>
        ) {
            // Velocity is read once, before the drag begins, and reused for the whole animation.
            val velocity = sheetState.anchoredDraggableState.lastVelocity
            sheetState.anchoredDraggableState.anchoredDrag(target, DragPriority.Default) { anchors, latestTarget ->
                val targetOffset = anchors.positionOf(latestTarget)
                sheetState.anchoredDraggableState.animateTo(targetOffset, velocity, lastOffset)
            }
        }
    }
}
