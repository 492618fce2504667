/*
 * Inline wrapper around a flash mode byte; VALUES holds the three known modes in byte order.
 */
package unnamed

@JvmInline
value class FlashMode(val value: Byte) {
    companion object {
        val VALUES = listOf(
            FlashMode(0x00),
            FlashMode(0x01),
            FlashMode(0x02)
        )
    }
}
