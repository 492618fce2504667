package unnamed

/**
 * Has a single method, so a lambda can be passed where an IntMapper is expected.
 */
fun interface IntMapper {
    fun mapToInt(value: Any?): Int
}
