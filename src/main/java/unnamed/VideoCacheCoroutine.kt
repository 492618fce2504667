/*
 * Makes sure a video is cached, with both steps on the IO dispatcher, and returns true if it was
 * already cached or the downloaded file exists and is non-empty.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CacheVideoUseCase.cacheVideoCoroutine(videoUrl: String): Boolean {
    return try {
        if (withContext(Dispatchers.IO) { checkCachedVideo(videoUrl) }) return true
        // Downloads the video into Glide's disk cache and blocks until the file is available
        val file = withContext(Dispatchers.IO) { com.bumptech.glide.a.b(context).c(context).c().I(videoUrl).J().get() as File }
        val success = file.exists() && file.length() > 0
        if (!success) {
            Timber.a.g("VIDEO_CACHE: Video file cached but appears empty or invalid")
        }
        success
    } catch (e: Exception) {
        Timber.a.a("VIDEO_CACHE: Failed to cache video: ${e.message}")
        false
    }
}
