/*
 * Bridges a text field to the platform input method: startSession or restartSession launch
 * startInputSession on the host node's coroutine scope, and the SessionState held in session then
 * receives text, selection, cursor and layout updates. Every update method returns early while
 * session is null. dispose cancels the launch job and clears the replay cache of the event flow,
 * which exists only when DebugFlags.enabled and is created on first use.
 */
package unnamed

import android.graphics.Rect
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class TextInputSessionAdapter : InputSessionBase() {
    /**
     * Handle of the latest startInputSession launch; null when the host was detached or after
     * dispose.
     */
    var startInputJob: Job? = null
    var session: SessionState? = null
    var lazyEventFlow: MutableSharedFlow<Unit>? = null

    override fun startSession(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: EditCommandLambda,
        onImeActionPerformed: ActionLambda
    ) {
        val adapter = SessionCallbackAdapter(value, this, imeOptions, onEditCommand, onImeActionPerformed)

        // With no host, the adapter built above is discarded and nothing starts.
        val node = host ?: return
        val block = InputSessionBlock(adapter, this, node, null)
        startInputJob = if (node.isAttached) {
            // UNDISPATCHED runs startInputSession on the calling thread up to its first
            // suspension, before startSession returns.
            node.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                node.startInputSession(block)
            }
        } else {
            null
        }
    }

    override fun restartSession() {
        val node = host ?: return
        // Unlike startSession, the block carries no callback adapter.
        val block = InputSessionBlock(null, this, node, null)
        startInputJob = if (node.isAttached) {
            node.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                node.startInputSession(block)
            }
        } else {
            null
        }
    }

    override fun dispose() {
        startInputJob?.cancel()
        startInputJob = null
        getEventFlow()?.resetReplayCache()
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        val session = session ?: return

        // Computed before session.value is overwritten below, since afterwards the previous
        // selection is gone.
        val selectionChanged = session.value.selection != newValue.selection ||
            session.value.composition != newValue.composition

        session.value = newValue

        for (index in session.inputSessions.indices) {
            session.inputSessions[index].get()?.value = newValue
        }

        session.anchorInfoUpdater.clear()

        when (oldValue) {
            // Equal old and new values push only a selection or composition change, e.g. a session
            // cursor at 3 and a new cursor at 5 send 5, 5, -1, -1, where -1 means no composition.
            newValue -> {
                if (selectionChanged) {
                    session.selectionUpdater.sendSelection(
                        newValue.selection.start,
                        newValue.selection.end,
                        newValue.composition?.start ?: -1,
                        newValue.composition?.end ?: -1
                    )
                }
                return
            }
            null -> {
                // Nothing to compare against: every active connection gets the new state.
            }
            else -> {
                // A text change, or a composition change with the same selection, restarts input.
                if (oldValue.text != newValue.text ||
                    oldValue.selection == newValue.selection &&
                    oldValue.composition != newValue.composition
                ) {
                    // Restarting input makes the IME begin a fresh connection, so the
                    // per-connection updates below are skipped.
                    session.selectionUpdater.imm.restartInput(session.selectionUpdater.view)
                    return
                }
            }
        }

        // Only active connections receive the value, extracted text when enabled, and the
        // selection; entries whose get() returns null are skipped.
        for (index in session.inputSessions.indices) {
            session.inputSessions[index].get()?.run {
                val value = session.value
                val selectionUpdater = session.selectionUpdater
                if (active) {
                    this.value = value
                    if (extractedTextEnabled) {
                        val update = CursorUtil.toExtractedText(value)
                        selectionUpdater.imm.updateExtractedText(
                            selectionUpdater.view,
                            token,
                            update
                        )
                    }
                    val compositionStart: Int
                    val compositionEnd: Int
                    if (value.composition != null) {
                        compositionStart = value.composition.start
                        compositionEnd = value.composition.end
                    } else {
                        compositionStart = -1
                        compositionEnd = -1
                    }
                    selectionUpdater.sendSelection(
                        value.selection.start,
                        value.selection.end,
                        compositionStart,
                        compositionEnd
                    )
                }
            }
        }
    }

    override fun updateCursorRect(cursorRect: BoundsRect) {
        val session = session ?: return

        // Float bounds are rounded to whole pixels; roundToInt rounds ties upward, so 10.5 becomes
        // 11.
        session.cursorRect = Rect(
            cursorRect.left.roundToInt(),
            cursorRect.top.roundToInt(),
            cursorRect.right.roundToInt(),
            cursorRect.bottom.roundToInt()
        )

        // With no input connections the view itself asks to scroll the cursor into view, passing a
        // copy of the stored rect.
        if (session.inputSessions.isEmpty()) {
            session.cursorRect?.let {
                session.view.requestRectangleOnScreen(Rect(it))
            }
        }
    }

    override fun updateLayout(
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult?,
        innerTextFieldBounds: LayoutContext,
        decorationBoxBounds: BoundsRect,
        transformedPath: BoundsRect?
    ) {
        val session = session ?: return

        session.anchorInfoUpdater.update(
            value,
            offsetMapping,
            textLayoutResult,
            decorationBoxBounds,
            transformedPath
        )
    }

    override fun notifyEvent() {
        // tryEmit never suspends; when the two-slot buffer is full the new event is dropped.
        getEventFlow()?.tryEmit(Unit)
    }

    /**
     * Returns the cached flow, or builds one with no replay and a two-slot buffer that drops new
     * events when full; returns null while DebugFlags is off.
     */
    fun getEventFlow(): MutableSharedFlow<Unit>? {
        lazyEventFlow?.let { return it }
        if (!DebugFlags.enabled) return null
        return MutableSharedFlow<Unit>(0, 2, BufferOverflow.DROP_LATEST).also { lazyEventFlow = it }
    }
}
