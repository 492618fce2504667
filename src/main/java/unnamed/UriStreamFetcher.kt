package unnamed

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A fetcher that handles both content:// URIs and HTTP/HTTPS URIs.
 */
internal class UriStreamFetcher(
    private val context: Context,
    private val client: OkHttpClient,
    private val dispatcher: CoroutineDispatcher
) : StreamFetcher {

    /**
     * Page images decode within 2048×2048 px. Cached ones use 4096×4096.
     */
    override suspend fun fetchPage(uri: String) =
        loadScaled(uri, Size(Dimension.Pixels(2048), Dimension.Pixels(2048)))

    override suspend fun fetchCached(uri: String) =
        loadScaled(uri, Size(Dimension.Pixels(4096), Dimension.Pixels(4096)))


    /**
     * Returns the stream undecoded and still open. The caller must close it.
     */
    override suspend fun fetchRemote(uri: String) =
        withContext(dispatcher) {
            openStream(uri)
        }

    // Reads the resource on the dispatcher, bounded by the given size.
    private suspend fun loadScaled(uri: String, size: Size) =
        withContext(dispatcher) {
            // The stream is closed after decoding. When no stream opens, the result is null.
            openStream(uri)?.use { stream -> decodeBitmap(stream, size) }
        }

    /**
     * Open an input stream for the given URI.
     *
     * For URIs starting with "http" this performs a network request
     * using the provided [client]. For other schemes uses [contentResolver].
     *
     * @param uri the network or content URI to open
     * @return an InputStream for reading the resource contents, or null if no stream is available
     * @throws IOException when a network error occurs or the content cannot be opened
     */
    @Throws(IOException::class)
    private fun openStream(uri: String): InputStream? {
        // A case-insensitive prefix, so https is covered too. Every other scheme goes to the
        // content resolver.
        return if (uri.startsWith("http", ignoreCase = true)) {
            val request = Request.Builder().url(uri).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // A failed response is closed at once. A successful body stays open until its stream
            // is closed.
            if (response.isSuccessful) {
                response.body?.byteStream()
            } else {
                response.close()
                null
            }
        } else {
            context.contentResolver.openInputStream(Uri.parse(uri))
        }
    }
}
