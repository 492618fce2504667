/*
 * Caches the start of video URLs in the background on an IO scope and allows one preload per URL
 * at a time. preload reserves the URL in preloadJobs, then swaps in a launched job that fills the
 * cache through a CacheWriter recorded in cacheWriters. Both maps drop the URL's entries when that
 * job ends. retainOnly and cancelAll cancel and remove writers and jobs for URLs no longer wanted.
 */
package unnamed

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap

class VideoPreloadManager(
    val cacheDataSourceFactory: CacheDataSource.Factory
) {
    /**
     * SupervisorJob keeps one failed preload from cancelling the other preloads.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val preloadJobs = ConcurrentHashMap<String, Job>()
    val cacheWriters = ConcurrentHashMap<String, CacheWriter>()

    fun cancelAll() {
        cacheWriters.values.forEach { it.cancel() }
        cacheWriters.clear()
        preloadJobs.values.forEach { it.cancel() }
        preloadJobs.clear()
    }

    fun retainOnly(shouldKeep: UrlSelection) {
        // filterNot first copies the keys into a list, so removing map entries inside forEach does
        // not disturb the iteration.
        preloadJobs.keys.filterNot { shouldKeep.contains(it) }.forEach {
            cacheWriters.remove(it)?.cancel()
            preloadJobs.remove(it)?.cancel()
        }
    }

    fun preload(videoUrl: String) {
        if (videoUrl.isBlank()) return

        // Placeholder job reserves the URL so only one preload starts for it
        val cachedJob = Job()
        // A URL that already holds a placeholder or a running job makes this call return without
        // starting anything.
        if (preloadJobs.putIfAbsent(videoUrl, cachedJob) != null) {
            return
        }

        cachedJob.cancel()
        preloadJobs.replace(
            videoUrl,
            scope.launch {
                var writer: CacheWriter? = null
                try {
                    // Only the first 2 MB (2,097,152 bytes) of the video are cached.
                    val spec = DataSpec.Builder()
                        .setUri(Uri.parse(videoUrl))
                        .setLength(2 * 1024 * 1024L) // 2MB
                        .build()

                    writer = CacheWriter(
                        cacheDataSourceFactory.createDataSource(), spec, null, null
                    )
                    cacheWriters[videoUrl] = writer
                    writer.cache()
                }
                catch (e: InterruptedIOException) {
                } catch (e: Exception) {
                    // ensureActive rethrows when the job was cancelled, and any other error ends
                    // the preload without a report.
                    ensureActive()
                }
                finally {
                    // This preload's own entries (or its placeholder, when it ends before replace)
                    // are removed on any exit, which lets a later preload of the same URL start.
                    writer?.let { cacheWriters.remove(videoUrl, it) }
                    // The two-argument remove deletes the entry only while it still maps to this
                    // job, so a newer preload's entry for the URL stays.
                    coroutineContext[Job]?.let { preloadJobs.remove(videoUrl, it) }
                    preloadJobs.remove(videoUrl, cachedJob)
                }
            }
        )
    }
}
