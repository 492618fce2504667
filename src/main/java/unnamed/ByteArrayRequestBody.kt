/*
 * An OkHttp request body that sends the first byteCount bytes of content, reporting that count as
 * its length and mediaType as its type.
 */
package unnamed

import java.io.IOException
import okhttp3.MediaType
import okio.BufferedSink

class ByteArrayRequestBody(
    val mediaType: MediaType?,
    val byteCount: Int,
    val content: ByteArray,
) : RequestBody() {
    override fun contentType() = mediaType

    override fun contentLength() = byteCount.toLong()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(content, 0, byteCount)
    }
}
