/*
 * Task that hands a stream to its connection's listener. If onStream throws an IOException, it
 * logs the failure with the connection name and closes the stream with PROTOCOL_ERROR, ignoring
 * any IOException from that close.
 */
package unnamed

import java.io.IOException

class Http2ReaderTask(
    name: String,
    val owner: Http2Connection,
    val stream: Http2Stream,
) : Task2(name, true) {
    override fun execute(): Long {
        try {
            owner.listener.onStream(stream)
        } catch (e: IOException) {
            PlatformLogger.log(
                4,
                "Http2Connection.Listener failure for ${owner.connectionName}",
                e
            )
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        return -1L
    }
}
