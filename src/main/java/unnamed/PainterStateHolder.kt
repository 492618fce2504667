/*
 * Wraps one PainterState; both init branches store it, whatever the byte.
 */
package unnamed

class PainterStateHolder(
    value: PainterState,
    lastProcessedKey3: Byte,
) {
    val value: PainterState

    init {
        when (lastProcessedKey3.toInt()) {
            1 -> this.value = value
            else -> this.value = value
        }
    }
}
