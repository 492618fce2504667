package unnamed

/**
 * Pairs a conversion into an AnimationVector with the conversion back.
 */
interface BidirectionalConverter<T, V : AnimationVector> {
    fun forward(): (T) -> V
    fun inverse(): (V) -> T
}
