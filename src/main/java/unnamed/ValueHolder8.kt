package unnamed

/**
 * variant is read only in init and not kept; only value is stored.
 */
class ValueHolder8(
    value: Delegate,
    variant: Byte
) {
    val value: Delegate

    init {
        // Every variant keeps the delegate unchanged.
        when(variant) {
            1.toByte() -> {
                this.value = value
            }

            else -> {
                this.value = value
            }
        }
    }

}
