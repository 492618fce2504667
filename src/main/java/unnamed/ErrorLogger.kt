package unnamed

import timber.log.Timber

/** Reports a fault that the app survives (a missing view, an unexpected state) to the log. */
object ErrorLogger {
    fun report(message: String) {
        Timber.e(IllegalStateException(message), message)
    }
}
