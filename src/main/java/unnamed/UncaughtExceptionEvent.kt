/*
 * Wraps an uncaught throwable as its cause, recording its thread, fatality and a fixed mechanism.
 */
package unnamed

class UncaughtExceptionEvent(e: Throwable, val thread: Thread, val isFatal: Boolean) :
    Throwable(e) {
    private var handled: Boolean = false
    val isHandled: Boolean
        get() = handled

    val mechanism: String = "onuncaughtexception"
}
