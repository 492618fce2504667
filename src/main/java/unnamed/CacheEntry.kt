/*
 * Holds the request and response times, a TLS flag and the response headers of a cached reply. It
 * is built either from a live HttpReply or by reading back the line-based text that writeTo
 * produces, so both sides must keep the same field order.
 */
package unnamed

import java.io.IOException

class CacheEntry {
    val urlLazy = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(this, 22))
    val varyLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(this, 24))
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean

    val responseHeaders: HeaderList

    constructor(source: PeekableStream) {
        // Each line is parsed as a number, so a non-numeric line throws NumberFormatException.
        sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        isTls = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
        val headerLine = source.readUtf8LineStrict(Long.MAX_VALUE)
        val headerBuilder = HeaderList.Builder()
        // The count line says how many header lines follow; for example, 2 means the next two
        // lines are read as headers.
        for (i in 0 until headerLine.toInt()) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            val colonIdx = line.indexOf(':')
            if (colonIdx == -1) throw IllegalArgumentException("Unexpected header: $line")
            // The name is trimmed, but the value is passed on untrimmed, so the space that writeTo
            // puts after the colon reaches the builder.
            headerBuilder.add(line.substring(0, colonIdx).trim(), line.substring(colonIdx + 1))
        }
        responseHeaders = headerBuilder.build()
    }

    constructor(response: HttpReply) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    @Throws(IOException::class)
    fun writeTo(sink: EntrySink) {
        sink.writeDecimalLong(sentRequestMillis)
        // Byte 10 is the newline that ends each record line.
        sink.writeByte(10)
        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte(10)
        // TLS is written as 1 or 0, and the reader treats any value above zero as true.
        sink.writeDecimalLong(if (isTls) 1L else 0L)
        sink.writeByte(10)
        val headers = responseHeaders
        sink.writeDecimalLong(headers.size.toLong())
        sink.writeByte(10)
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(headers.value(i))
            sink.writeByte(10)
        }
    }
}
