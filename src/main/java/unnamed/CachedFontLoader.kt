/*
 * Resolves a typeface for a family, weight, style and synthesis request by first shifting the
 * weight by the configured adjustment and then looking the resulting request key up in the cache
 * held in lock. On a miss, or when the stored entry is no longer cacheable, the typeface is loaded
 * outside the lock. It is then stored only if no entry has appeared meanwhile and the result is
 * cacheable. Exceptions from loading go to CompatCallbacks.throwIllegalStateWithCause, with null
 * returned if that call returns.
 */
package unnamed

class CachedFontLoader(
    val provider: FontProviderSource,
    val requestKey: FontWeightSettings,
) : FontFamilies.TypefaceResolver {

    /**
     * Taken from FontResolverDefaults.cache; its monitor guards every read, write and removal of
     * entries in loadFontCached.
     */
    val lock: MessageLayoutBinding = FontResolverDefaults.cache
    val loader: AsyncFontLoader = AsyncFontLoader(FontResolverDefaults.loaderSettings)
    val cache = SdkVersionedHolder()
    val reloadCallback = MultiActionHandler(this, 26.toByte())

    override fun resolve(
        fontFamily: FontFamilies,
        fontWeight: FontWeight,
        fontStyle: Int,
        fontSynthesis: Int,
    ): TypefaceResult? {
        DefaultConfig.LEVEL
        var weight: FontWeight = fontWeight
        val adjustment = this.requestKey.weightAdjustment
        // Both 0 and Int.MAX_VALUE leave the weight unchanged; otherwise the sum is clamped to
        // 1..1000, e.g. 700 with adjustment 400 gives 1100, clamped to 1000, and 300 with -400
        // gives 1.
        if (!(adjustment == 0 || adjustment == Int.MAX_VALUE)) {
            weight = FontWeight(MathUtils2.clampInt(weight.weight + adjustment, 1, 1000))
        }
        return loadFontCached(
            typefaceRequestKey = TypefaceRequestKey(fontFamily, weight, fontStyle, fontSynthesis, null)
        )
    }

    fun loadFontCached(typefaceRequestKey: TypefaceRequestKey): TypefaceResult? {
        val fontCache = this.lock
        // Built before locking but invoked only on a miss or stale entry.
        val loadAction = PrintSubscriberActor(this, typefaceRequestKey, 20.toByte())
        synchronized(fontCache.monitor) {
            // A hit is returned only while still cacheable; a stale entry is removed so the load
            // below replaces it.
            val cachedTypeface = fontCache.entries.get(typefaceRequestKey) as TypefaceResult?
            if (cachedTypeface != null) {
                if (cachedTypeface.isCacheable()) return cachedTypeface
                fontCache.entries.remove(typefaceRequestKey)
            }
        }
        // Loading runs without holding the monitor, so two threads missing the same key may both
        // load it.
        val loadedTypeface = try {
            loadAction.invoke(
                BottomSheetCallback(
                    fontCache,
                    typefaceRequestKey,
                    26.toByte()
                )
            ) as TypefaceResult
        } catch (e: Exception) {
            CompatCallbacks.throwIllegalStateWithCause("Could not load font", e)
            return null
        }
        synchronized(fontCache.monitor) {
            // Re-checks under the monitor so the first stored result for a key is kept and
            // non-cacheable results are never stored.
            if (fontCache.entries.get(typefaceRequestKey) == null && loadedTypeface.isCacheable()) {
                fontCache.entries.put(typefaceRequestKey, loadedTypeface)
            }
        }
        return loadedTypeface
    }
}
