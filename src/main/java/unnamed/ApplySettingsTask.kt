/*
 * Applies received settings to a connection. It merges the peer's values over the current ones,
 * stores and sends the result, and schedules SettingsAppliedTask. It then shifts every open stream
 * by the change in the override value. The writer lock is taken before the connection lock, and
 * streams are updated only after both locks are released.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef

class ApplySettingsTask(
    name: String,
    val reader: Http2Session.Http2Reader,
    val peerSettings: IntSlotState
) : Task2(name, true) {
    override fun runOnce(): Long {
        // Held in a reference so the scheduled SettingsAppliedTask gets the same merged object
        // that is stored and sent.
        val mergedRef = ObjectRef<IntSlotState>()
        val connection = reader.connection
        val delta: Long
        val streamsToNotify: Array<Http2Stream>?

        synchronized(connection.writer) {
            synchronized(connection) {
                val previous: IntSlotState = connection.settings
                val merged = IntSlotState()

                // copy the previous settings, then overlay the received ones
                for (id in 0 until 10) {
                    if ((1 shl id) and previous.mask != 0) {
                        merged.put(id, previous.values[id])
                    }
                }
                // Runs after the copy so a peer value replaces any previous value for the same id.
                for (id in 0 until 10) {
                    if ((1 shl id) and peerSettings.mask != 0) {
                        merged.put(id, peerSettings.values[id])
                    }
                }

                mergedRef.element = merged
                // For example, a previous value of 65535 and a merged value of 70000 give a delta
                // of 4465; a delta of zero means no stream is touched.
                delta = merged.getOverride().toLong() - previous.getOverride().toLong()

                streamsToNotify = if (delta != 0L && !connection.streams.isEmpty()) {
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }

                connection.settings = mergedRef.element
                connection.taskRunner.schedule(
                    SettingsAppliedTask("${connection.connectionName} onSettings", connection, mergedRef),
                    0L
                )
            }

            // Runs under the writer lock only; an IOException closes the connection with
            // PROTOCOL_ERROR.
            try {
                connection.writer.sendSettings(mergedRef.element)
            } catch (iOException: IOException) {
                val errorCode = ErrorCode.PROTOCOL_ERROR
                connection.close(errorCode, errorCode, iOException)
            }
        }

        if (streamsToNotify != null) {
            for (stream in streamsToNotify) {
                synchronized(stream) {
                    // grow the stream's write window by the change
                    stream.f += delta
                    if (delta > 0L) {
                        (stream as Object).notifyAll()
                    }
                }
            }
        }

        return -1L
    }
}
