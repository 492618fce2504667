/*
 * Holds the send and receive times, HTTPS flag and headers of a cached HTTP response, and
 * serializes them as newline-separated text. The text holds two millisecond timestamps, a 1 or 0
 * HTTPS flag, a header count, then one "name: value" line per header. One constructor copies these
 * from an okhttp Response and the other parses that text back from a source. The headers also feed
 * the lazily computed cache-control and content type.
 */
package unnamed

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheEntryMetadata {

    /**
     * Uses no locking, so a first access from several threads at once is not guarded.
     */
    val cacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(varyHeaders)
    }
    val contentType by lazy(LazyThreadSafetyMode.NONE) {
        varyHeaders["Content-Type"]?.toMediaTypeOrNull()
    }
    val sentAtMillis: Long
    val receivedAtMillis: Long
    val isHttps: Boolean
    val varyHeaders: Headers

    /** Reads the metadata in the form written by [writeTo]. */
    constructor(bufferedSource: BufferedSource) {
      sentAtMillis = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE).toLong()
      receivedAtMillis = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE).toLong()
      // Any positive number reads as HTTPS, while writeTo only ever writes 1 or 0.
      isHttps = (bufferedSource.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0)
      val headerCount = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE).toInt()
      val builder = Headers.Builder()
      for (i in 0 until headerCount) {
        val line = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE)
        // Splits at the first colon only, so a value holding colons, such as a time "10:30", stays
        // whole.
        val colonIndex = line.indexOf(':')
        if (colonIndex == -1) {
          throw java.io.IOException("Unexpected header: $line")
        }
        // The name is trimmed here, and the value keeps the leading space left by the ": "
        // separator until Headers.Builder trims it.
        builder.add(line.substring(0, colonIndex).trim(), line.substring(colonIndex + 1))
      }
      varyHeaders = builder.build()
    }

  constructor(response: Response) {
    sentAtMillis = response.sentRequestAtMillis
    receivedAtMillis = response.receivedResponseAtMillis
    // A non-null TLS handshake marks the response as HTTPS.
    isHttps = response.handshake != null
    varyHeaders = response.headers
  }

  @Throws(IOException::class)
  fun writeTo(sink: BufferedSink) {
    sink.writeDecimalLong(sentAtMillis)
        .writeByte('\n'.code)
    sink.writeDecimalLong(receivedAtMillis)
        .writeByte('\n'.code)
    sink.writeDecimalLong(if (isHttps) 1L else 0L)
        .writeByte('\n'.code)
    sink.writeDecimalLong(varyHeaders.size.toLong())
        .writeByte('\n'.code)
    for (i in 0 until varyHeaders.size) {
      sink.writeUtf8(varyHeaders.name(i))
          .writeUtf8(": ")
          .writeUtf8(varyHeaders.value(i))
          .writeByte('\n'.code)
    }
  }
}
