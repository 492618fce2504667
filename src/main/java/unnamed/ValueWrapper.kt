package unnamed

/**
 * Only action is kept. variant is read once and not stored.
 */
class ValueWrapper(action: VoicesActions2, variant: Byte) {
    @JvmField
    val action: VoicesActions2

    init {
        // Every variant stores the action the same way
        when (variant.toInt()) {
            1 -> this.action = action
            2 -> this.action = action
            else -> this.action = action
        }
    }
}
