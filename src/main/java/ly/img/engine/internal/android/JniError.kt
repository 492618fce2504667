package ly.img.engine.internal.android

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the most recent error per thread, as a [ErrorState].
 */
object JniError {
    /**
     * A record describing the latest failure.
     *
     * Instances are mutated via [fail]; stale values are simply overwritten
     * by the next failure on the same object.
     */
    class ErrorState {
        /** Diagnostic message of the most recent failure. */
        var message: String? = null

        /** The underlying exception of the most recent failure, if any. */
        var cause: Exception? = null

        /**
         * Human-readable summary combining [message] with the exception
         * message (or the exception itself) when a cause is set.
         */
        fun describe(): String? {
            // With message "load failed" and a cause whose message is "timeout", the result is
            // "load failed: timeout". A cause with no message contributes its toString().
            val detail = cause?.let { "$message: ${it.message ?: it.toString()}" }
            return detail ?: message
        }

        companion object {
            /**
             * Records a failure on [state] and returns the matching
             * `EngineError`; [thread] is left untouched.
             */
            internal fun fail(thread: ErrorState, state: ErrorState, message: String): EngineError {
                // The cause is cleared, so the returned EngineError and the state carry only this
                // message.
                state.message = message
                state.cause = null
                return EngineError(message)
            }
        }
    }

    /**
     * Exception describing an engine failure.
     */
    class EngineError(message: String, cause: Throwable? = null) : Exception(message, cause)

    /**
     * One ErrorState per thread.
     */
    private val threadErrors = ConcurrentHashMap<Thread, ErrorState>()
}
