package unnamed

class DataSourceHolder(
    value: DataSource,
    lastProcessedKey3: Byte,
) {
    val value: DataSource

    init {
        // Both branches store value, so lastProcessedKey3 never changes the result.
        when (lastProcessedKey3.toInt()) {
            1 -> this.value = value
            else -> this.value = value
        }
    }
}
