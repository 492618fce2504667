/*
 * Base input bound to a HandlerRegistry. Detach clears the start event unless pending. If this
 * input owns the queue at index -1, detach also resets the queue, finishes back handling and sets
 * the state to idle.
 */
package unnamed

abstract class InputHandler {
    var dispatcher: HandlerRegistry? = null

    var pending: Boolean = false

    open fun onSelectionChanged(value: Boolean) {}

    /**
     * Resets the dispatcher's in-progress event if this input owns it.
     * Fails when the input has no dispatcher.
     */
    fun detach() {
        dispatcher?.let { dispatcher ->
            if (!pending) {
                dispatcher.setStartEvent(
                    target = this,
                    event = null
                )
            }

            val eventQueue = dispatcher.handlerQueue
            val canvas = dispatcher.host

            // The delegate comes from current or obtainHandler(-1); with neither, the host
            // target's callback runs. The queue fields are cleared before either call.
            if (this == eventQueue.owner && -1 == eventQueue.index) {
                val delegate = eventQueue.current ?: eventQueue.obtainHandler(-1)

                eventQueue.current = null
                eventQueue.index = 0
                eventQueue.owner = null

                if (delegate == null) {
                    (canvas.target as ActionTarget).callback?.run()
                } else {
                    delegate.onBackCompleted()
                }

                eventQueue.state.value = HandlerState.IDLE
            }

            pending = false
            return
        }
        error("This input is not added to any dispatcher.")
    }
}
