/*
 * Supplies an indication node that darkens its content while it is pressed, focused or hovered.
 * Once attached, each node launches a coroutine in its own scope that collects the interaction
 * source's status flow through a DebugIndicationUpdater. The updater keeps running counts of
 * press, focus and hover events in IntRef holders created by that coroutine. It turns each count
 * into a flag on the node and asks for a redraw only when a flag changes. draw then picks the
 * overlay from those flags.
 */
package unnamed

import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode

object DebugIndicationFactory : IndicationNodeFactory {
    override fun createIndicationInstance(interactionSource: StatusFlowProvider): DelegatableNode =
        DebugIndicationInstance(interactionSource)

    /**
     * Only the single object equals itself, and the fixed hash code keeps equal values hashing
     * alike.
     */
    override fun equals(other: Any?) = other === this

    override fun hashCode() = -1

    class DebugIndicationInstance(
        val interactionSource: StatusFlowProvider
    ) :
        Modifier.Node(),
        DrawModifierNode {
        var isPressed = false
        var isFocused = false
        var isHovered = false

        /**
         * Content is drawn first so the overlay covers it. Pressed wins with 30% black; otherwise
         * focus or hover gives 10% black.
         */
        override fun ContentDrawScope.draw() {
            drawContent()
            if (isPressed) {
                drawRect(ColorValue.Black.copy(alpha = 0.3f), size = size)
            } else if (isFocused || isHovered) {
                drawRect(ColorValue.Black.copy(alpha = 0.1f), size = size)
            }
        }

        override fun onAttach() {
            coroutineScope.launch {
                // Fresh counters are made on each attach, so the counts start at zero every time.
                var pressCount = IntRef()
                var focusCount = IntRef()
                var hoverCount = IntRef()
                interactionSource.statusFlow()
                    .collect(
                        DebugIndicationUpdater(
                            pressCount,
                            focusCount,
                            hoverCount,
                            this@DebugIndicationInstance
                        )
                    )
            }
        }

        /** Counts the active interactions and redraws the node when its state changes. */
        class DebugIndicationUpdater<T>(
            val pressCount: IntRef,
            val focusCount: IntRef,
            val hoverCount: IntRef,
            val instance: DebugIndicationInstance,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val interaction = value as InteractionEvent
                // Elapsed raises the press count while Stopped and Started lower it, and unmatched
                // types change no count. For example, Elapsed then Stopped takes the press count
                // from 0 to 1 and back to 0, so isPressed turns true and then false.
                when (interaction) {
                    is LoraStateEvent.Elapsed -> pressCount.element++
                    is LoraStateEvent.Stopped -> pressCount.element--
                    is LoraStateEvent.Started -> pressCount.element--
                    is FloatAnimationVector -> focusCount.element++
                    is AnimationVector2D -> focusCount.element--
                    is NoOpDelegate -> hoverCount.element++
                    is HoverExitInteraction -> hoverCount.element--
                    else -> {
                    }
                }
                val pressed = pressCount.element > 0
                val focused = focusCount.element > 0
                val hovered = hoverCount.element > 0
                var changed = false
                if (instance.isPressed != pressed) {
                    instance.isPressed = pressed
                    changed = true
                }
                if (instance.isFocused != focused) {
                    instance.isFocused = focused
                    changed = true
                }
                if (instance.isHovered != hovered) {
                    instance.isHovered = hovered
                    changed = true
                }
                // When no flag changed, no update is requested, so repeated events cause no extra
                // redraws.
                if (changed) {
                    ModifierNodeUtils.updateIfAttached(instance)
                }
            }
        }
    }
}
