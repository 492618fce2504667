package unnamed

import android.content.Context

/**
 * The app's file cache (the cache directory). The video generator holds it; logout empties it.
 */
class FileCache(private val context: Context) {

    /** Deletes every file and folder under the cache directory; the directory itself stays. */
    fun clear() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
