/*
 * Queued task that writes a CANCEL reset for one stream and, when that write succeeds, removes the
 * stream from the connection's pending push requests while holding the connection lock.
 */
package unnamed

import java.io.IOException

class StreamCancelTask(
  name: String,
  val connection: StreamConnection,
  val streamId: Int,
  val headers: List<*>
) : QueuedTask(name, true) {

  public override fun runOnce(): Long {
    try {
      connection.writer.resetStream(streamId, StreamErrorCode.CANCEL)
      synchronized(connection) {
        connection.pendingPushRequests.remove(streamId)
      }
    } catch (ignored: IOException) {
    }
    return -1L
  }
}
