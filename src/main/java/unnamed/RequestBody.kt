package unnamed

import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.BufferedSink

abstract class RequestBody {
    @Throws(IOException::class)
    open fun contentLength(): Long {
        return -1L
    }

    abstract fun contentType(): MediaType?

    @Throws(IOException::class)
    abstract fun writeTo(sink: BufferedSink)

    companion object {
        fun create(content: String, mediaType: MediaType?): ByteArrayRequestBody {
            // UTF-8 is used both when no media type is given and when the media type names no
            // charset.
            var charset = Charsets.UTF_8
            var contentType = mediaType

            if (mediaType != null) {
                val charsetString = mediaType.charset()
                if (charsetString == null) {
                    // No charset given: the body is encoded as UTF-8 and the media type says so
                    contentType = try {
                        "$mediaType; charset=utf-8".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        // If the extended type cannot be parsed, the body goes out with no content
                        // type.
                        null
                    }
                } else charset = charsetString
            }

            // The size is taken after encoding, so multi-byte characters count in full. Example:
            // "é" is 2 bytes in UTF-8.
            val bytes = content.toByteArray(charset)
            return ByteArrayRequestBody(contentType, bytes.size, bytes)
        }
    }
}
