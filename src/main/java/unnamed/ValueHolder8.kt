/*
 * Wraps a WorkflowAppSource in a read-only property. The variant byte is read only during
 * construction and is not kept.
 */
package unnamed

class ValueHolder8(
    value: WorkflowAppSource,
    variant: Byte
) {
    val value: WorkflowAppSource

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
