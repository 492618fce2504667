/*
 * Identifies a cached image by its provider, URL and size, so keys with equal parts compare equal
 * and hash alike.
 */
package unnamed

class CacheKey(
    private val imageProvider: ImageProvider<*, *>,
    private val url: String?,
    private val size: Size,
) : BaseCacheKey() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is CacheKey -> imageProvider == other.imageProvider &&
                url == other.url &&
                size == other.size
        else -> false
    }

    override fun hashCode(): Int {
        var result = imageProvider.hashCode()
        // A null URL adds 0 to the hash, and equals treats two null URLs as equal.
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }
}
