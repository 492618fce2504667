/*
 * Fetches a video URL as a File through Glide without playing it and reports whether a non-empty
 * file resulted. It first checks the cache on the IO dispatcher and returns early on a hit.
 * Otherwise it fetches the file, also on IO. Every failure is logged and becomes false.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CacheVideoInvoker(private val appContextHolder: AppContextHolder3, private val videoUrl: String) {
    suspend operator fun invoke(): Boolean {
        return try {
            Timber.a.a("VIDEO_CACHE: Starting to cache video: $videoUrl")

            // Verificar si ya está cacheado
            val isCached = kotlinx.coroutines.withContext(Dispatchers.IO) {
                VideoCachedChecker(appContextHolder, videoUrl)()
            }
            if (isCached) {
                Timber.a.a("VIDEO_CACHE: Video already cached, skipping download")
                // A cache hit counts as success even though nothing is downloaded.
                return true
            }

            // Cargar el video en el cache de Glide sin reproducirlo
            val file = withContext(Dispatchers.IO) {
                val glide = com.bumptech.glide.a.b(appContextHolder.context).c(appContextHolder.context)
                // The get() result is cast to File. Any other type throws here, and the catch
                // below turns that into false.
                glide.b().I(videoUrl).J().get() as File
            }

            // A file that exists but has zero length counts as failure.
            val success = file.exists() && file.length() > 0
            if (success) {
                Timber.a.a("VIDEO_CACHE: Successfully cached video. File size: ${file.length()} bytes, Path: ${file.absolutePath}")
            } else {
                Timber.a.k("VIDEO_CACHE: Video file cached but appears empty or invalid")
            }
            success
        } catch (e: Exception) {
            Timber.a.c("VIDEO_CACHE: Failed to cache video: ${e.message}")
            false
        }
    }
}
