/*
 * Recognizes taps from two inputs, keeping an indirect pointer down in candidate and a regular one
 * in pendingPress. On the Main pass a down is consumed and stored, and a later event in which
 * every pointer is released leads to handlePress and invokeClick. Consumption elsewhere, movement
 * past the touch slop or leaving the bounds cancels instead. The Final pass cancels on any other
 * consumed change and turns recognized back to idle.
 */
package unnamed

import android.view.KeyEvent

import kotlin.math.abs
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

open class PressGestureRecognizer(
    enabled: ModifierStateHolder,
    hoverEffectProvider: HoverEffectProvider,
    requestResizeOnInvalidate: Boolean,
    requestLayoutOnInvalidate: Boolean,
    name: String,
    focusStartHandler: FocusStartHandler,
    highlightProvider: Function0<Unit>
) : ClickableNodeBase(
    enabled = enabled,
    hoverEffectProvider = hoverEffectProvider,
    requestResizeOnInvalidate = requestResizeOnInvalidate,
    requestLayoutOnInvalidate = requestLayoutOnInvalidate,
    name = name,
    focusStartHandler = focusStartHandler,
    highlightProvider = highlightProvider
) {

    /**
     * The indirect change that went down, held until release or cancel; it is null when no
     * indirect press is pending.
     */
    var candidate: IndirectPointerChange? = null

    /**
     * The regular pointer change that went down, held the same way for regular events.
     */
    var pendingPress: PointerInputChange? = null

    override fun onIndirectPointerEvent(pointerEvent: IndirectPointerEvent, py: PointerEventPass) {
        val changes = pointerEvent.changes

        super.onIndirectPointerEvent(pointerEvent, py)

        if (py == PointerEventPass.Main) {
            if (candidate == null) {
                // Wait until one of the pointers goes down
                for (it in changes) {
                    // Only the Main pass starts a press; onIndirectPressStart and the waiting
                    // state follow only while enabled, but the candidate is kept either way.
                    if (changedToDown(it)) {
                        val first = changes[0]
                        // Consumes the change such that other gesture recognizers won't
                        // interact with it.
                        first.isConsumed = true
                        candidate = first
                        if (isEnabled) {
                            pressState = "waiting"
                            onIndirectPressStart(first)
                        }
                        return
                    }
                }
                return
            }

            val targetPositionChange = candidate!!
            // The loop ends without returning only when every change is an unconsumed release; any
            // other change ends the event here, either still waiting or cancelled.
            for (change in changes) {
                // Released pointers keep the press alive
                if (!change.isConsumed && change.previousPressed && !change.pressed) {
                    continue
                }
                // The touch slop comes from the view configuration composition local and is read
                // on each event.
                val touchSlop =
                    (readCompositionLocal(this, CompositionLocals.viewConfiguration) as ViewConfig).touchSlop
                // Each change's distance from the candidate's position is checked; for example, a
                // pointer moved by (6, 8) is 10 away and cancels when the slop is 8.
                for (other in changes) {
                    // Dismiss the press if a change was consumed or moved beyond the touch slop
                    if (other.isConsumed ||
                        abs(offsetDistance(offsetMinus(other.position, targetPositionChange.position))) > touchSlop
                    ) {
                        cancelRecognition(fromCandidate = true)
                        return
                    }
                }
                return
            }

            // Consume the event to indicate we are recognizing the pointer.
            changes[0].isConsumed = true

            // The click runs only while enabled, but the candidate is cleared in both cases.
            if (isEnabled) {
                pressState = "recognized"
                handlePress(targetPositionChange.position, true)
                invokeClick()
            }
            candidate = null
        } else if (py == PointerEventPass.Final) {
            // On the Final pass, any consumed change other than the candidate cancels the press.
            if (candidate != null) {
                for (it in changes) {
                    if (it.isConsumed && it !== candidate) {
                        cancelRecognition(fromCandidate = true)
                        break
                    }
                }
            }
            // recognized lasts until the end of the same event, then falls back to idle.
            if (pressState == "recognized") pressState = "idle"
        }
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        py: PointerEventPass,
        bounds: Long,
    ) {
        super.onPointerEvent(pointerEvent, py, bounds)

        if (py == PointerEventPass.Main) {
            if (pendingPress != null) {
                val relevantChanges = pointerEvent.changes

                // The press completes only if every change is up. Otherwise each change is checked
                // for consumption or for leaving the bounds enlarged by touchPadding, and if none
                // has, the event just waits.
                for (i in relevantChanges.indices) {
                    if (!FragmentResults.changedToUp(relevantChanges[i])) {
                        val size = touchPadding(bounds)
                        for (j in relevantChanges.indices) {
                            val change = relevantChanges[j]
                            // If anything else has consumed the change, or it has moved
                            // out of bounds, cancel the press.
                            if (change.isConsumed() || FragmentResults.isOutOfBounds(change, bounds, size)) {
                                cancelRecognition(fromCandidate = false)
                                return
                            }
                        }
                        return
                    }
                }

                relevantChanges[0].consume()

                if (isEnabled) {
                    pressState = "recognized"
                    handlePress(pendingPress!!.position, false)
                    invokeClick()
                }
                pendingPress = null
            } else {
                // A new press starts only on a primary down with none pending; the down is
                // consumed and stored even when disabled.
                if (hasPrimaryDown(pointerEvent, true)) {
                    // Contains a primary down event.
                    val down = pointerEvent.changes[0]

                    // Consume so that we don't miss the long touch
                    down.consume()

                    pendingPress = down

                    if (isEnabled) {
                        pressState = "waiting"
                        onPressStart(down)
                    }
                }
            }
        } else if (py == PointerEventPass.Final) {
            if (pendingPress != null) {
                for (it in pointerEvent.changes) {
                    if (it.isConsumed() && it !== pendingPress) {
                        cancelRecognition(fromCandidate = false)
                        break
                    }
                }
            }
            if (pressState == "recognized") pressState = "idle"
        }
    }

    /**
     * Cancel the recognition of the initial press.
     */
    fun cancelRecognition(fromCandidate: Boolean) {
        // Clears only the slot chosen by the flag, passes the flag to cancelPress and resets the
        // state to idle.
        if (fromCandidate) {
            candidate = null
        } else {
            pendingPress = null
        }
        cancelPress(fromCandidate)
        pressState = "idle"
    }

    override fun onCancelPointerInput() {
        // System cancellation clears both the indirect candidate and the regular pending press.
        cancelRecognition(fromCandidate = true)
        cancelRecognition(fromCandidate = false)
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching clears both the regular pending press and the indirect candidate.
        cancelRecognition(false)
        cancelRecognition(true)
    }

    /**
     * Key down is never claimed here, while each key up delivered to this class runs the click
     * directly, with no press state.
     */
    override fun onClickKeyDownEvent(keyEvent: KeyEvent): Boolean {
        return false
    }

    override fun onClickKeyUpEvent(keyEvent: KeyEvent) {
        invokeClick()
    }

}
