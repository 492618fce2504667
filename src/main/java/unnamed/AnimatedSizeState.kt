/*
 * Animates a layout's size as a transition moves between states. AnimatedSizeState reports the
 * current and target state of the transition's current segment, and keeps a map from each state to
 * a recorded size. SizeTransformModifier creates a SizeTransformNode and, when it is applied
 * again, copies its three values onto the existing node. On each measure pass the node measures
 * its child. Outside lookahead it drives the size animation from that map and from its own last
 * animated size. It then lays out at the resulting size and keeps the placeable for the placement
 * object that matches the pass.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.ModifierNodeElement

class AnimatedSizeState<S>(
    val transition: TransitionState<S>,
    var transitionSpec: Alignment,
) : StateReducer<S> {

    /**
     * Starts at a packed value of 0, which the node's packing reads as zero width and zero height.
     */
    val currentSize: ComposeState<Size3> = ComposeHelpers2.createState(Size3(0L))
    /**
     * Sizes recorded per state. The node reads them as the start and end values of animated
     * segments, and a state with no entry reads as 0.
     */
    val sizeAnimations: ControlByteHashMap<S, ValueHolder4<Size3>> = SwissTableUtils.createMap()

    override fun getCurrentState(): S = transition.currentSegment.currentState

    /**
     * Stores the given transform on the state object and returns that same object.
     */
    override fun reduce(state: ReducerState, sizeTransform: SizeTransform): ReducerState {
        state.sizeTransform = sizeTransform
        return state
    }

    override fun getTargetState(): S = transition.currentSegment.targetState

    /**
     * Holds two observable flags: visibility, seeded from the argument, and a dismissed flag that
     * always starts false. resolve returns this same instance.
     */
    class ToggleState(visible: Boolean) : StateProvider {
        val visibleState: ComposeState<Boolean> = ComposeHelpers2.createState(visible)
        val dismissedState: ComposeState<Boolean> = ComposeHelpers2.createState(false)

        override fun resolve(): ToggleState = this
    }

    class SizeTransformModifier<S>(
        val sizeAnimation: TransitionState<S>.SizeAnimator<Size3, AnimationVector2D>?,
        val sizeTransform: MutableState<SizeTransformProvider>,
        val scope: AnimatedSizeState<S>
    ) : ModifierNodeElement<SizeTransformNode<S>>() {

        override fun create(): SizeTransformNode<S> {
            return SizeTransformNode(
                sizeAnimation = sizeAnimation,
                sizeTransform = sizeTransform,
                scope = scope
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other !is SizeTransformModifier<*>) return false

            val animationMatches = other.sizeAnimation == sizeAnimation
            val transformMatches = other.sizeTransform == sizeTransform

            return animationMatches && transformMatches
        }

        override fun hashCode(): Int {
            var hash = scope.hashCode()
            hash = hash * 31 + (sizeAnimation?.hashCode() ?: 0)
            hash = hash * 31 + sizeTransform.hashCode()
            return hash
        }

        override fun inspectableProperties(inspector: ValueHolder) {
            inspector.name = "sizeTransform"
            inspector.lock.apply {
                addProperty(sizeAnimation, "sizeAnimation")
                addProperty(sizeTransform, "sizeTransform")
                addProperty(scope, "scope")
            }
        }

        /**
         * Reassigns all three values on a reused node, so the next measure pass sees the new
         * animator, transform and scope.
         */
        override fun update(node: SizeTransformNode<S>) {
            node.sizeAnimation = sizeAnimation
            node.sizeTransform = sizeTransform
            node.scope = scope
        }
    }

    class SizeTransformNode<S>(
        var sizeAnimation: TransitionState<S>.SizeAnimator<Size3, AnimationVector2D>?,
        sizeTransform: MutableState<SizeTransformProvider>,
        var scope: AnimatedSizeState<S>
    ) : MeasureNodeBase() {

        /**
         * Typed as a holder of a possibly null provider, so measure uses its default spec when the
         * holder's value is null.
         */
        var sizeTransform: ValueHolder4<out SizeTransformProvider?> = sizeTransform

        var lookaheadPlaceable: Placeable? = null
        var targetPlaceable: Placeable? = null

        var lookaheadSize = 0L
        var targetSize = 0L

        /**
         * Both placement objects are built once per node from this node, and one of them is handed
         * to layout on every pass.
         */
        val lookaheadMeasureLambda = LookaheadPlacement(this)
        val targetMeasureLambda = TargetPlacement(this)

        // Last animated size; this packed value marks it as not set
        var animatedSize = Size3(-9223372034707292160L)

        override fun measure(
            measureScope: DensityScope,
            measurable: FrameSource,
            constraints: Long
        ): MeasureResult {
            val placeable = measurable.frameAt(constraints)

            val packedSize: Long

            if (measureScope.isLookingAhead()) {
                // Width goes in the high 32 bits and height in the low 32. For example, 100 by 50
                // packs to (100 shl 32) or 50, and layout below splits it back with shr 32 and the
                // low mask. Lookahead always reports the child's measured size, unanimated.
                packedSize = (placeable.measuredWidth.toLong() shl 32) or (placeable.measuredHeight.toLong() and 0xFFFFFFFFL)
            } else {
                val anim = sizeAnimation
                if (anim == null) {
                    packedSize = (placeable.measuredWidth.toLong() shl 32) or (placeable.measuredHeight.toLong() and 0xFFFFFFFFL)
                    // Remembering the measured size lets a later animated pass start from it
                    // instead of from the unset sentinel.
                    animatedSize = Size3(packedSize)
                } else {
                    val currentSize = (placeable.measuredHeight.toLong() and 0xFFFFFFFFL) or (placeable.measuredWidth.toLong() shl 32)
                    // The first lambda picks a segment's start and end. The start is the last
                    // animated size (the current measured size if unset) when the segment heads to
                    // the scope's target state, and otherwise the stored size of the segment's
                    // current state. The end is the stored size of the segment's target state, or
                    // 0 if there is none. A spec with stiffness 400 is used when the transform
                    // chain yields null. initialStateProducer applies the same start rule to a
                    // single state.
                    val animResults = anim.animate(
                        targetValueByState = { segment ->
                            val initialValue = if (segment.targetState == scope.getTargetState()) {
                                if (animatedSize != Size3(-9223372034707292160L)) animatedSize.packedValue else currentSize
                            } else {
                                scope.sizeAnimations.get(segment.currentState)?.value?.packedValue ?: 0L
                            }

                            val finalValue = scope.sizeAnimations.get(segment.targetState)?.value?.packedValue ?: 0L
                            sizeTransform.value?.measure(initialValue, finalValue)
                                ?: AnimationFactory.createKeyframeSpec(stiffness = 400f)
                        },
                        label = null,
                        null,
                        initialStateProducer = { state ->
                            Size3(
                                if (state == scope.getTargetState()) {
                                    if (animatedSize != Size3(-9223372034707292160L)) animatedSize.packedValue else currentSize
                                } else {
                                    scope.sizeAnimations.get(state)?.value?.packedValue ?: 0L
                                }
                            )
                        }
                    )
                    packedSize = animResults.value.packedValue
                    // The animated value both sizes this layout and becomes the starting size for
                    // the next pass.
                    animatedSize = Size3(animResults.value.packedValue)
                }
            }

            return measureScope.layout(
                width = (packedSize shr 32).toInt(),
                height = (packedSize and 0xFFFFFFFF).toInt(),
                alignmentLines = EmptyMaps,
                placementBlock = if (measureScope.isLookingAhead()) {
                    // These assignments run while the layout arguments are evaluated, before
                    // layout is called. They store the placeable and size for the pass that
                    // matches the chosen placement object.
                    lookaheadPlaceable = placeable
                    lookaheadSize = packedSize
                    lookaheadMeasureLambda
                } else {
                    targetPlaceable = placeable
                    targetSize = packedSize
                    targetMeasureLambda
                }
            )
        }

        override fun onReset() {
            super.onReset()
            // Resetting to the sentinel makes the next animated measure after reuse start from the
            // freshly measured size.
            animatedSize = Size3(-9223372034707292160L)
        }
    }
}
