/*
 * Copies a ByteBuffer into a DataBuffer and wraps it as an in-memory image source; the nested
 * Factory builds one fetcher per buffer and request options.
 */
package unnamed

import java.nio.ByteBuffer

internal class ByteBufferSourceFetcher(
    private val buffer: ByteBuffer,
    private val options: ImageRequestOptions,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val source =
            try {
                DataBuffer().apply { write(buffer) }
            } finally {
                // Runs even when copying throws, and sets the position to zero rather than to
                // where it started, so the caller's buffer can be read again from the beginning.
                buffer.position(0)
            }

        return SourceFetchResult(
            BufferedImageSource(source, ContextFunction(options.context, 2), null),
            null,
            ImageDataSource.MEMORY,
        )
    }

    internal class Factory : Fetcher.Factory<ByteBuffer> {
        override fun create(
            data: ByteBuffer,
            options: ImageRequestOptions,
        ) = ByteBufferSourceFetcher(data, options)
    }
}
