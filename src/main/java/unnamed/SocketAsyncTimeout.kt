/*
 * On timeout, closes the socket so blocked reads and writes on it fail, and builds a
 * SocketTimeoutException that carries any cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
  override fun timedOut() {
    val socket = socket
    try {
      socket.close()
    } catch (e: Exception) {
      AsyncTimeoutLogger.logger.log(
        Level.WARNING,
        "Failed to close timed out socket $socket",
        e,
      )
    } catch (e: AssertionError) {
      // An AssertionError is logged like other close failures only when it has a cause and its
      // message mentions getsockname failed; any other is rethrown.
      val cause = e.cause
      if (cause != null && e.message?.contains("getsockname failed") == true) {
                    AsyncTimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }

  override fun newTimeoutException(cause: IOException?): IOException = SocketTimeoutException("timeout").apply {
        if (cause != null) {
            initCause(cause)
        }
    }
}
