/*
 * Wraps a DataSource3 and keeps the given source for every variant value.
 */
package unnamed

class SourceHolder3(
    source: DataSource3,
    variant: Byte,
) {
    val source: DataSource3

    init {
        when (variant.toInt()) {
            1 -> this.source = source
            else -> this.source = source
        }
    }
}
