/*
 * Turns pointer input into transform gestures and applies them through transformMutator. A
 * delegated suspending pointer-input node runs gesture detection, which sends start, delta and end
 * events into an unbounded channel. A coroutine launched beside that detection reads the channel
 * and applies the deltas of each gesture inside one transform block. After attach, the first
 * pointer change of type 2 adds a second input node that feeds the same channel. Pointer events
 * and layout invalidations go to the first node and then the second.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/**
 * A node that detects [TransformEvent]s and feeds them to [transformMutator].
 *
 * @param transformMutator Receives the transform deltas of a gesture.
 * @param canTransform Decides whether a pointer change may take part in a transform.
 * @param lockRotation Passed on to the gesture detection.
 * @param enabled control processing of this transform
 */
class TransformableNode(
    var transformMutator: TransformMutator,
    var canTransform: (ChangeEvent) -> Boolean,
    var lockRotation: Boolean,
    var enabled: Boolean
) : BaseNode(), LayoutOwner, MarkerInterface {

    /**
     * Created from the view configuration when the node is attached.
     */
    private var scrollVelocityCalculator: ScrollVelocityCalculator? = null

    /**
     * The lambda reads canTransform on every call, so assigning a new predicate also affects
     * gestures already in progress.
     */
    private val transformStateListener = { change: ChangeEvent -> canTransform(change) }
    /**
     * With unlimited capacity, sends from detection and the trySend in the finally block never
     * fail for lack of space; events wait until the consumer reads them.
     */
    private val eventChannel = Channel<TransformEvent>(Channel.UNLIMITED)
    private var layoutOwner: LayoutOwner? = null
    private val pointerInputNode: SuspendingPointerInputModifierNode =
        suspendPointerInputModifierNode(PointerInputEventHandler {
            // enabled is read when the handler starts; when it is false, the handler returns at
            // once and no events are detected or consumed.
            if (!enabled) return@PointerInputEventHandler
            coroutineScope {
                // UNDISPATCHED runs the consumer up to its first receive before gesture detection
                // begins.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    while (isActive) {
                        var event = eventChannel.receive()
                        // Events that arrive outside a started gesture, such as a stray end, are
                        // dropped here.
                        if (event is TransformEvent.TransformStart) {
                            try {
                                // Apply the deltas until the gesture ends
                                transformMutator.transform {
                                    // For example, Start, Delta, Delta, End gives two transformBy
                                    // calls inside one transform block. Any other event before the
                                    // End is skipped.
                                    while (event !is TransformEvent.TransformEnd) {
                                        (event as? TransformEvent.TransformDelta)?.let {
                                            transformBy(
                                                pan = it.pan,
                                                pov = it.pov,
                                                rotationChange = it.rotationChange,
                                                zoomChange = it.zoomChange
                                            )
                                        }
                                        event = eventChannel.receive()
                                    }
                                }
                            } catch (e: CancellationException) {
                                // A cancelled transform waits for the next start event
                            }
                        }
                    }
                }
                awaitEachGesture {
                    try {
                        detectNonPrimaryGestures(
                            lockRotation, eventChannel, transformStateListener
                        )
                    } catch (cancel: CancellationException) {
                        // The exception is rethrown only when the whole handler scope is
                        // cancelled; cancellation of a single gesture is swallowed so the next
                        // gesture is still awaited.
                        if (!this@coroutineScope.isActive) {
                            throw cancel
                        }
                    } finally {
                        // An End is always sent, so the consumer leaves its transform block even
                        // when detection threw.
                        eventChannel.trySend(TransformEvent.TransformEnd)
                    }
                }
            }
        }).also { delegate(it) }

    override fun dispatchPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: Long
    ) {
        // The local copy is the smart-cast non-null value that the new node's lambda captures.
        val scrollVelocityCalculator = scrollVelocityCalculator
        // A change of pointer type 2 adds the secondary input node once
        if (
            enabled && pointerEvent.changes.any { event -> event.type == 2 } &&
            scrollVelocityCalculator != null && layoutOwner == null
        ) {
            // The new node writes into the same eventChannel, so its events reach the same
            // consumer coroutine as touch gestures.
            layoutOwner = suspendPointerInputModifierNode(PointerInputEventHandler {
                val channel = eventChannel
                // The handler's own coroutine context is captured before entering the session and
                // passed on to detection.
                val providerContext = currentCoroutineContext()
                executeInSession {
                    detectNonTouchGesturesContinuation(
                        providerContext,
                        scrollVelocityCalculator,
                        channel
                    )
                }
            }).also { delegate(it) }
        }
        pointerInputNode.dispatchPointerEvent(pointerEvent, pass, bounds)
        layoutOwner?.dispatchPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * Both delegated nodes are told, the second only if it was created.
     */
    override fun invalidateLayout() {
        pointerInputNode.invalidateLayout()
        layoutOwner?.invalidateLayout()
    }

    override fun onAttach() {
        super.onAttach()
        // The calculator needs the view's ViewConfiguration, so it is created only once the node
        // is attached; until then no secondary node can be added.
        scrollVelocityCalculator =
            ScrollVelocityCalculator(ViewConfiguration.get(NodeViews.requireView(this).context))
    }
}
