/*
 * Runs as a Runnable that builds a TimeoutCancellationException for the limit timeMillis and
 * passes it to w. The message is ta3's r() when the context's delay is a ta3 and r() is not null;
 * otherwise a default message is used.
 */
package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.Continuation

class TimeoutCoroutine<U, T : U>(
    @JvmField val timeMillis: Long, continuation: Continuation<U>,
) : cca<T>(continuation, continuation.context), Runnable {
    override fun S(): String = (super.S() + ("(timeMillis=" + timeMillis + ')'))

    override fun run() {
        val context = d
        val delay = sa3.c(context)
        val coroutineName = context[nk2.b]?.a
        val timeoutDelay = delay as? ta3
        var message: String
        if (timeoutDelay != null) {
            xp3.f(timeMillis, aq3.MILLISECONDS)
            message = timeoutDelay.r() ?: "Timed out waiting for $timeMillis ms"
        } else {
            message = "Timed out waiting for $timeMillis ms"
        }
        // Named coroutines get their name in front of the message, which then starts in lower case.
        if (coroutineName != null) {
            val prefix = "Coroutine \"$coroutineName\" "
            // The length check keeps an empty message from failing on message[0].
            if (message.length > 0) {
                message = message[0].lowercaseChar() + message.substring(1)
            }
            // For example, with timeMillis 500 and the name loader, the result is: Coroutine
            // "loader" timed out waiting for 500 ms.
            message = prefix + message
        }
        w(TimeoutCancellationException(message, this))
    }
}
