/*
 * Callbacks for loading an image: progress percentages, a cache entry supplied for each request,
 * and delivery of the loaded bitmap.
 */
package unnamed

import android.graphics.Bitmap

interface ImageLoadListener3 {
    fun onProgress(percent: Int)

    fun obtainCacheEntry(request: ImageCache.Request): ImageCache.Entry

    fun onBitmapLoaded(request: ImageCache.Request, bitmap: Bitmap, metadata: Map<String, Any?>?, loadTime: Int)
}
