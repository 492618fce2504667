/*
 * Wraps one CollectionsDataSource; both init branches store it, whatever the byte.
 */
package unnamed

class DataSourceHolder(
    value: CollectionsDataSource,
    lastProcessedKey3: Byte,
) {
    val value: CollectionsDataSource

    init {
        when (lastProcessedKey3.toInt()) {
            1 -> this.value = value
            else -> this.value = value
        }
    }
}
