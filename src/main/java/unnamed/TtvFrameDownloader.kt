package unnamed

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads TTV frames from URLs and saves them as temporary File objects.
 */
internal class TtvFrameDownloader(
    private val context: Context,
    // An R8-merged slot (ClientFactory's base exists nowhere), never read.
    private val clientFactory: Any?,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val client: OkHttpClient by lazy { 
        OkHttpClient()
    }

    /**
     * Downloads a TTV frame from a URL and saves it to a temporary file.
     * 
     * @param sourceUrl The URL to download from
     * @return File object pointing to the downloaded file, or null on failure
     */
    fun downloadFrame(sourceUrl: Uri): File? {
        var tempFile: File? = null
        return try {
            val client = this.client
            
            val request = Request.Builder()
                .url(sourceUrl.toString())
                .build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            if (!response.isSuccessful) {
                response.close()
                return null
            }

            // Every call creates a new, uniquely named file in cacheDir. Nothing in this class
            // deletes it unless the download fails.
            tempFile = File.createTempFile("temp_ttv_frame", ".jpg", context.cacheDir)

            // A response with no body still returns the empty temp file rather than null.
            response.body?.let { body ->
                body.byteStream().use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            tempFile
        } catch (e: Exception) {
            tempFile?.delete()
            // Return null on any failure (network, IO, etc.)
            null
        }
    }

    /**
     * Downloads and optionally processes a TTV frame before saving it to a temporary file.
     * 
     * @param sourceUrl The URL to download from
     * @param constraints Optional image constraints for processing
     * @param prefix Prefix for the temporary file name
     * @param forceProcessing Whether to process (and crop) even when no constraints are given
     * @return File object pointing to the processed file, or null on failure
     */
    suspend fun downloadFrameSuspend(
        sourceUrl: Uri,
        constraints: ImageConstraints?,
        prefix: String,
        forceProcessing: Boolean,
    ): File? = withContext(ioDispatcher) {
        // The call runs on ioDispatcher because execute blocks until the response arrives.
        var tempFile: File? = null
        try {
            val request = Request.Builder()
                .url(sourceUrl.toString())
                .build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }
            
            tempFile = File.createTempFile("temp_ttv_frame", ".jpg", context.cacheDir)
            
            response.body?.let { body ->
                // Preprocess (crop/resize) when forced or when there are constraints to meet
                if (forceProcessing || constraints != null) {
                    // The whole body is read into memory because the raw bytes are still needed if
                    // processing fails.
                    val originalBytes = body.bytes()
                    
                    // We use a buffer to apply processing
                    val success = UniversalMediaProcessor.processToBuffer(
                        context = context,
                        source = originalBytes,
                        constraints = constraints ?: ImageConstraints(),
                        forceCrop = forceProcessing
                    ) { buffer: ByteArray ->
                        tempFile.outputStream().use { output ->
                            buffer.inputStream().copyTo(output)
                        }
                    }
                    
                    // outputStream() truncates the file, so any partial processed output is
                    // replaced by the original bytes.
                    if (!success) {
                        // Fallback to raw data if processing fails
                        tempFile.outputStream().use { output ->
                            output.write(originalBytes)
                        }
                    }
                } else {
                    // No processing, just save raw
                    body.byteStream().use { input ->
                        tempFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
            // When the body is null, the file returned here is empty.
            tempFile
        } catch (e: Exception) {
            tempFile?.delete()
            null
        }
    }
}
