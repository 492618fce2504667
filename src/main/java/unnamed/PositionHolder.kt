/*
 * Stores the given source; kind is checked, but both branches assign it identically.
 */
package unnamed

class PositionHolder(
    source: PositionSource,
    kind: Byte
) {
    val source: PositionSource

    init {
        when (kind.toInt()) {
            1 -> this.source = source
            else -> this.source = source
        }
    }
}
