package unnamed

/** Optional text and flag for the current state; both default to null. */
interface HintProvider {
    /**
     * Implementers may override either method alone; the other keeps returning null.
     */
    fun getHint(): CharSequence? = null

    fun getBadge(): Boolean? = null
}
