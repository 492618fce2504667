package unnamed

/**
 * A transformation that can be applied to an [Int].
 */
fun interface IntTransform {
    fun transform(x: Int): Int

    /**
     * Returns its argument unchanged; for example, transform(5) yields 5.
     */
    object Identity : IntTransform {
        override fun transform(x: Int): Int = x
    }
}
