package unnamed

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the images a user picks as references: [context] opens local ones and [client] fetches
 * remote ones, so their previews can be encoded before they are sent.
 */
class ImageMetadataUploader(
    val context: Context,
    val client: OkHttpClient,
) {
    /** The body of a remote image, or null when the request fails or answers with an error. */
    suspend fun downloadBytes(uri: Uri): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(uri.toString()).build()
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) response.body?.bytes() else null
            }
        } catch (e: IOException) {
            null
        }
    }
}
