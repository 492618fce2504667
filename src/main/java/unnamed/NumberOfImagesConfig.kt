package unnamed

/**
 * How many images a tool may produce: the offered counts, the starting count, the most allowed and
 * the most allowed in unlimited mode (freeMax).
 */
data class NumberOfImagesConfig(
    val values: List<Int>,
    val default: Int,
    val max: Int?,
    val freeMax: Int?,
) {
    /** Used when the backend does not describe the input. */
    class Defaults(val defaultValues: List<Int>, val defaultCount: Int)

    companion object {
        val DEFAULTS = Defaults(listOf(1, 2, 3, 4), 1)
    }
}
