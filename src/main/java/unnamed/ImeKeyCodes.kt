package unnamed

/**
 * Holds a fixed array of three integer key codes, in this order.
 */
object ImeKeyCodes {
    val keyCodes = intArrayOf(
        13, 15, 14
    )
}
