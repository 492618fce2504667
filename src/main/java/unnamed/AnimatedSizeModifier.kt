/*
 * Animates a layout's size as content changes between states. AnimatedSizeModifier holds the
 * transition source and a map of per-state size animations. SizeTransformElement creates a
 * SizeTransformNode or updates an existing one, and the node measures its child and reports either
 * the child's own size or an animated one. Sizes travel as Longs, with the width in the high 32
 * bits and the height in the low 32. In the lookahead pass the node reports the child's measured
 * size; in the main pass it animates toward the size recorded for the target state, falling back
 * to a spring of stiffness 400.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutModifierNode

class AnimatedSizeModifier<S>(val transitionState: LiveDataSource<S>, var animationSpec: ContentAlignment?) : ContentTransitionScope<S> {
    /**
     * Packed size held in snapshot state, starting at 0, which is zero width and zero height.
     */
    val measuredSizeState = SnapshotStates.stateOf(PackedSize(0L))

    /**
     * Size animations keyed by state; the node reads packedValue from the entries for a segment's
     * from and to states, and treats a missing entry as size 0.
     */
    val sizeAnimations: KeyedMap<S, ValueState<PackedSize>> = KeyedMaps.create()

    override fun currentState(): S {
        return transitionState.currentSegment().toState()
    }

    /**
     * Stores the size spec on the given transition and returns that same object, so the call can
     * be chained.
     */
    override fun setTransform(transition: ContentTransition, sizeTransform: SizeChangeSpec): ContentTransition {
        transition.sizeTransform = sizeTransform
        return transition
    }

    override fun targetState(): S {
        return transitionState.currentSegment().fromState()
    }

    class SizeTransformElement<S>(
        val sizeAnimation: LiveDataSource<S>.PendingAnimation<PackedSize, SizeVector>?,
        val sizeTransform: MutableValueState,
        val scope: AnimatedSizeModifier<S>
    ) : ComposeModifier() {
        /**
         * create builds a node from the three properties and update copies the same three onto a
         * reused node, so any new property has to be added in both places.
         */
        override fun create(): UiModifier.Node {
            return SizeTransformNode(sizeAnimation, sizeTransform, scope)
        }

        override fun equals(other: Any?): Boolean {
            val node = other as? SizeTransformElement<*> ?: return false
            return node.sizeAnimation == sizeAnimation && node.sizeTransform == sizeTransform
        }

        override fun hashCode(): Int {
            val scopeHash = scope.hashCode()
            val animationHash = sizeAnimation?.hashCode() ?: 0
            return sizeTransform.hashCode() + (scopeHash * 31 + animationHash) * 31
        }

        override fun inspectableProperties(property: InspectorData) {
            val properties = property.properties
            property.name = "sizeTransform"
            properties.set(sizeAnimation, "sizeAnimation")
            properties.set(sizeTransform, "sizeTransform")
            properties.set(scope, "scope")
        }

        override fun update(node: UiModifier.Node) {
            // The cast throws ClassCastException if the node passed in is not a SizeTransformNode.
            node as SizeTransformNode<S>
            node.animation = sizeAnimation
            node.sizeTransformSpec = sizeTransform
            node.scope = scope
        }
    }

    class SizeTransformNode<S>(
        var animation: LiveDataSource<S>.PendingAnimation<PackedSize, SizeVector>?,
        sizeTransform: MutableValueState,
        var scope: AnimatedSizeModifier<S>
    ) : LayoutModifierNode() {
        /**
         * Read-only view of the spec state; a null value means the default spring is used.
         */
        var sizeTransformSpec: ValueState<out SizeTransitionSpec?> = sizeTransform
        /**
         * The lookahead pass writes lookaheadPlaceable and lookaheadSize, and the main pass writes
         * placeable and measuredSize.
         */
        var lookaheadPlaceable: MeasuredChild? = null
        var placeable: MeasuredChild? = null
        var lookaheadSize: Long = 0L
        var measuredSize: Long = 0L
        /**
         * Placement callbacks bound to this node, handed to layout in the lookahead pass and the
         * main pass respectively.
         */
        val lookaheadMeasure: LookaheadPlacement = LookaheadPlacement(this)
        val measure: MainPlacement = MainPlacement(this)

        // -9223372034707292160L marks a size that has not been measured yet
        var animatedSize: Long = -9223372034707292160L

        /**
         * Restoring the sentinel after reuse makes the next animation start from a fresh
         * measurement instead of a stale size.
         */
        override fun onReset() {
            super.onReset()
            animatedSize = -9223372034707292160L
        }

        override fun measure_3p2s80s(
            measureScope: LayoutNodeProvider,
            child: Measurable,
            constraints: Long
        ): MeasureResult {
            val measurable = child.measure(constraints)
            // Example: width 100 and height 50 pack to (100 shl 32) or 50; the lookahead pass
            // reports this unanimated.
            val size = if (measureScope.isLookaheadPass()) {
                (measurable.width.toLong() shl 32) or (measurable.height.toLong() and 0xFFFFFFFFL)
            } else {
                val anim = animation
                val concatenated = (measurable.width.toLong() shl 32) or (measurable.height.toLong() and 0xFFFFFFFFL)
                if (anim == null) {
                    // With no animation, the measured size is recorded so that a later animation
                    // starts from it.
                    concatenated.also { animatedSize = it }
                } else {
                    val sizeState = anim.animate(
                        { transition ->
                            val startSize = if (transition.fromState() == scope.targetState()) {
                                // A segment leaving scope.targetState() starts from the last
                                // animated size, or from the measured size while nothing has been
                                // recorded yet.
                                if (animatedSize == -9223372034707292160L) concatenated else animatedSize
                            } else {
                                // Any other segment starts from the size recorded for its from
                                // state, or 0 if that state has none.
                                scope.sizeAnimations.find(transition.fromState())?.value?.packedValue ?: 0L
                            }
                            val endSize = scope.sizeAnimations.find(transition.toState())?.value?.packedValue ?: 0L
                            // A null spec, or a spec that returns null for these sizes, falls back
                            // to a spring with stiffness 400.
                            sizeTransformSpec.value?.specFor(startSize, endSize) ?: SpringSpecs.spring(stiffness = 400.0f)
                        },
                        null,
                        null,
                        { previousTarget ->
                            val startSize = if (previousTarget == scope.targetState()) {
                                if (animatedSize == -9223372034707292160L) concatenated else animatedSize
                            } else {
                                scope.sizeAnimations.find(previousTarget)?.value?.packedValue ?: 0L
                            }
                            // Builds the animation's initial value from the same start size the
                            // spec lambda chooses.
                            PackedSize(startSize)
                        }
                    )
                    val animSize = sizeState.value.packedValue
                    // Keeping the current frame's size lets an interrupted transition continue
                    // from where it stopped.
                    animatedSize = sizeState.value.packedValue
                    animSize
                }
            }
            return if (measureScope.isLookaheadPass()) {
                lookaheadPlaceable = measurable
                lookaheadSize = size
                // Unpacks the size: shr 32 gives the width and the low 32-bit mask gives the
                // height.
                measureScope.layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), EmptyAlignmentLines.INSTANCE, lookaheadMeasure)
            } else {
                placeable = measurable
                measuredSize = size
                measureScope.layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), EmptyAlignmentLines.INSTANCE, measure)
            }
        }
    }

    class VisibilityState(isVisible: Boolean) : ParentDataProvider {
        val isVisible = SnapshotStates.stateOf(isVisible)
        val hasChanged = SnapshotStates.stateOf(false)

        /**
         * Returning itself lets the parent layout read isVisible and hasChanged from the child's
         * parent data.
         */
        override fun parentData(): Any {
            return this
        }
    }
}
