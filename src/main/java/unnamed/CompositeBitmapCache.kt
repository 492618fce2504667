/*
 * Puts a memory cache and a disk cache behind one BitmapCache. Trimming goes to both, reads try
 * memory before disk, and writes go only to the memory cache under a rebuilt key.
 */
package unnamed

class CompositeBitmapCache(
    private val memoryCache: MemoryBitmapCache,
    private val diskCache: DiskBitmapCache
) : BitmapCache {

    override fun trimMemory(level: Int) {
        memoryCache.trimMemory(level)
        diskCache.trimMemory(level)
    }

    override fun get(key: BitmapCache.Key): BitmapCache.Value? {
        // The disk cache is consulted only when the memory cache returns null.
        return memoryCache.get(key) ?: diskCache.get(key)
    }

    override fun put(key: BitmapCache.Key, value: BitmapCache.Value) {
        val freeExtras = key.extras.copy()
        val freeKey = BitmapCache.Key(key.key, freeExtras)

        memoryCache.put(
            key = freeKey,
            bitmap = value.bitmap,
            extras = value.extras.copy(),
        )
    }
}
