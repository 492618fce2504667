package unnamed

import java.io.IOException

/**
 * Skips the given bytes of pushed data from the source and cancels the stream.
 */
internal class PushDataTask(name: String, val connection: Http2Connection, val streamId: Int, val source: Buffer2, val byteCount: Int, flag: Boolean)
	:Task2(name, true)
{
	override fun execute(): Long
	{
		// An IOException at any step skips the remaining steps and is ignored; -1 is still
		// returned.
		try {
			source.skip(byteCount.toLong())
			connection.writer.rstStream(streamId, ErrorCode.CANCEL)
			synchronized(connection){
				connection.streams.remove(streamId)
			}
		} catch (ignored: IOException) {
		}
		
		return -1L
	}
}
