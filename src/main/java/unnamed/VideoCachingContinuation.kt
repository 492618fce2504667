package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Pre-caches a video for the video configurator view holder and logs the outcome.
 */
class VideoCachingContinuation(
    private val videoUrl: String,
    private val holder: VideoConfiguratorViewHolder
) {

    suspend fun invokeSuspend() {
        // Any exception is caught and only logged, so a caching failure never reaches the caller.
        try {
            // Execute video cache coroutine on IO dispatcher
            val cacheSuccess = withContext(
                Dispatchers.IO,
                VideoCacheCoroutine(
                    cacheManager = holder.cacheManager,
                    videoUrl = videoUrl
                )
            ) as Boolean

            // Log result
            if (!cacheSuccess) {
                // A false result only logs a warning; no retry is made.
                Timber.a.g("VIDEO_CONFIGURATOR: Video caching completed but may not be optimal")
            }

        } catch (e: Exception) {
            Timber.a.a("VIDEO_CONFIGURATOR: Error during video caching: ${e.message}")
        }
    }
}
