package unnamed

/**
 * Cache key whose [key] is compared and hashed through [hasher], together with [qualifier].
 */
class CacheKey3(
    val key: Any,
    val hasher: DiffCallback,
    val qualifier: Qualifier
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey3) return false
        // Only this key's hasher is used, and the other key's hasher is ignored.
        return hasher.areItemsSame(key, other.key) && qualifier == other.qualifier
    }

    override fun hashCode(): Int {
        // Keys that areItemsSame treats as equal must share getItemType, or equal keys would hash
        // differently.
        return hasher.getItemType(key) * 31 + qualifier.hashCode()
    }
}
