/*
 * Contract for writing one HTTP request and reading its response headers, body and trailers. Every
 * step that does I/O is declared to throw IOException.
 */
package unnamed

import java.io.IOException

interface RequestCodec {
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): BufferSink

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseHeaders.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: ResponseHeaders): Long

    @Throws(IOException::class)
    fun openResponseBodySource(response: ResponseHeaders): StreamSource

    /**
     * Unlike the I/O steps, trailers and cancel are not declared to throw IOException.
     */
    fun trailers(): Headers

    fun cancel()
}
