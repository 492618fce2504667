package unnamed

/**
 * kind is read only during construction and is not stored.
 */
class SourceHolder4(
    rangeEnd: DataSource3,
    kind: Byte
) {
    val rangeEnd: DataSource3

    init {
        // Every kind stores the same source
        when (kind.toInt()) {
            1 -> this.rangeEnd = rangeEnd
            else -> this.rangeEnd = rangeEnd
        }
    }
}
