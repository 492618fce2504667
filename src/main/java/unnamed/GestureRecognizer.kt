/*
 * Recognizes a single-pointer tap and a track gesture on top of AbstractClickableNode. Each has a
 * pending slot that is filled on the Main pass, confirmed or cancelled by later events, and
 * cross-checked on the Final pass. state goes from "idle" to "waiting" when a gesture starts, then
 * to "recognized" on completion. It returns to "idle" at the end of the Final pass or on cancel.
 * Start and recognition notices run only when debug is set.
 */
package unnamed

import android.view.KeyEvent
import kotlin.math.abs
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

open class GestureRecognizer(
    onPointerEvent: PointerInputHandler,
    onKeyEvent: KeyHandler,
    enabled: Boolean,
    requireUnconsumed: Boolean,
    onFocusChange: String?,
    interactionSource: InteractionSource,
    indication: NoArgFunction
) : AbstractClickableNode(
    onPointerEvent,
    onKeyEvent,
    enabled,
    requireUnconsumed,
    onFocusChange,
    interactionSource,
    indication
) {

    /**
     * Change recorded at the single down; non-null while a tap is pending.
     */
    var pendingTap: Pointer? = null
    /**
     * Track stored when the track gesture starts; cleared on recognition or cancel.
     */
    var pendingSwipe: Track? = null

    final override fun onPointerEventPass(
        event: PointerEvent,
        pass: PointerEventPass,
        bounds: Long
    ) {
        super.onPointerEventPass(event, pass, bounds)

        if (pass == PointerEventPass.Main) {
            // A pending tap completes only when every change passes isUnclaimed. Otherwise it is
            // cancelled if any change is consumed or lies outside bounds widened by the extended
            // touch padding, and keeps waiting if not.
            if (pendingTap != null) {
                val changes = event.changes
                for (i in 0 until changes.size) {
                    if (!isUnclaimed(changes[i])) {
                        val touchPadding = getExtendedTouchPadding(bounds)
                        for (j in 0 until changes.size) {
                            val change = changes[j]
                            if (change.isConsumed || isOutOfBounds(change, bounds, touchPadding)) {
                                resetPending(false)
                                return
                            }
                        }
                        return
                    }
                }
                // The first change is consumed so that later handlers do not act on the completing
                // tap.
                changes[0].consume()
                if (debug) {
                    state = "recognized"
                    notifyTap(pendingTap!!.downTime, false)
                    clearState()
                }
                pendingTap = null
                return
            }

            // With no tap pending, a lone down starts one and is consumed at once.
            if (isSingleDown(event, true)) {
                val change = event.changes[0]
                change.consume()
                pendingTap = change
                if (debug) {
                    state = "waiting"
                    startTap(change)
                    return
                }
            }
        } else if (pass == PointerEventPass.Final) {
            if (pendingTap != null) {
                val changes = event.changes
                for (i in 0 until changes.size) {
                    val change = changes[i]
                    // Another change was consumed by someone else in this event, so the pending
                    // tap is dropped.
                    if (change.isConsumed && change != pendingTap) {
                        resetPending(false)
                        break
                    }
                }
            }
            if (state == "recognized") {
                state = "idle"
            }
        }
    }

    final override fun onTrackEvent(
        event: TrackEvent,
        pass: PointerEventPass
    ) {
        val tracks = event.tracks
        super.onTrackEvent(event, pass)
        if (pass == PointerEventPass.Main) {
            if (pendingSwipe == null) {
                for (i in 0 until tracks.size) {
                    // Any candidate track starts the gesture, but the first track is the one
                    // claimed and stored.
                    if (TrackUtils.isCandidate(tracks[i])) {
                        val p = tracks[0]
                        p.claimed = true
                        pendingSwipe = p
                        if (debug) {
                            state = "waiting"
                            startSwipe(p)
                            return
                        }
                        return
                    }
                }
                return
            }

            for (i in 0 until tracks.size) {
                val p = tracks[i]
                // Tracks still down and unclaimed are skipped. The first other track triggers the
                // check below, and the gesture keeps waiting unless that check cancels it.
                if (!p.claimed && p.isDown && !p.isUp) {
                    continue
                }
                val touchSlop = (ComposeLocals.get(this, CompositionLocalKeys.LocalViewConfiguration) as ViewConfiguration).touchSlop()
                for (j in 0 until tracks.size) {
                    val other = tracks[j]
                    // A track counts as moved when its distance from the pending position exceeds
                    // touchSlop. For example, 10 px against a slop of 8 cancels.
                    val moved = abs(OffsetMath.getDistance(OffsetMath.minus(other.position, pendingSwipe!!.position))) > touchSlop
                    if (other.claimed || moved) {
                        resetPending(true)
                        return
                    }
                }
                return
            }

            // Reached only when every track is unclaimed, down and not up.
            tracks[0].claimed = true
            if (debug) {
                state = "recognized"
                notifyTap(pendingSwipe!!.position, true)
                clearState()
            }
            pendingSwipe = null
            return
        }
        if (pass == PointerEventPass.Final) {
            if (pendingSwipe != null) {
                for (i in 0 until tracks.size) {
                    val p = tracks[i]
                    // A different track claimed elsewhere cancels the pending gesture.
                    if (p.claimed && p != pendingSwipe) {
                        resetPending(true)
                        break
                    }
                }
            }
            if (state == "recognized") {
                state = "idle"
            }
        }
    }

    final override fun onKeyPreview(keyEvent: KeyEvent): Boolean {
        // Key events are never consumed in preview.
        return false
    }

    final override fun onKeyEvent(keyEvent: KeyEvent) {
        clearState()
    }

    final override fun onReset() {
        // Reset cancels only the tap; onCancel cancels only the track gesture.
        super.onReset()
        resetPending(false)
    }

    fun resetPending(
        isTrackDetector: Boolean
    ) {
        // Clears the slot chosen by isTrackDetector, reports the cancel and puts state back to
        // "idle".
        if (isTrackDetector) pendingSwipe = null else pendingTap = null
        notifyCancel(isTrackDetector)
        state = "idle"
    }

    final override fun onCancel() {
        resetPending(true)
    }

}
