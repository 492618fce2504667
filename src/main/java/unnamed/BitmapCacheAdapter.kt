/*
 * Presents an image-load listener as a bitmap store that only forwards writes, along with the
 * bitmap's size, while trimming does nothing and every lookup misses.
 */
package unnamed

import android.graphics.Bitmap

class BitmapCacheAdapter(val delegate: ImageLoadListener3) : BitmapStore {

    override fun trim(level: Int) {}

    override fun get(key: ImageMemoryCache.Key): ImageMemoryCache.Value? = null

    override fun set(key: ImageMemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        delegate.onBitmapLoaded(key, bitmap, map, DelegateAdapter2.bitmapSize(bitmap))
    }
}
