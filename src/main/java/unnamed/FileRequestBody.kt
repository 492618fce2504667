/*
 * Upload body that streams a file's bytes into a sink, reporting the given content type and the
 * file's length at the time of the call.
 */
package unnamed

import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class FileRequestBody(
    val contentType: Resource?,
    val file: File
) : UploadBody() {
    override fun contentType() = contentType
    override fun contentLength() = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        // The file stream goes through Sentry's factory so the read is instrumented.
        val source = StreamSource(
            SentryFileInputStream.Factory.create(FileInputStream(file), file),
            SourceTimeout.DEFAULT
        )
        // use closes the stream even when writing throws, and the IOException still propagates.
        source.use { sink.writeAll(it) }
    }
}
