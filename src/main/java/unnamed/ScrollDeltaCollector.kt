package unnamed

class ScrollDeltaCollector(private val owner: ComposeScrollCaptureCallback) {
    suspend operator fun invoke(delta: Float): Float {
        // A node without ScrollByOffset throws IllegalStateException.
        @Suppress("UNCHECKED_CAST")
        val scrollByOffset = owner.node.config.props[ScrollActionKeys.ScrollByOffset]
            as (suspend (PackedOffset) -> PackedOffset)?
            ?: throw IllegalStateException("Required value was null.")
        // Looked up, but the result is not used
        owner.node.config.getOrNull(ScrollAxisKeys.ScrollBy)
        // Offset with x = 0 and y = delta, packed into one long
        val offset = PackedOffset(
            (0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
        )
        // Always false, so the consumed y is returned with its sign unchanged.
        val reverseScrolling = false
        val consumed = scrollByOffset(offset).packedValue
        // Only the low 32 bits, holding y, are read; the consumed x is ignored.
        val consumedY = Float.fromBits((consumed and 0xffffffffL).toInt())
        return if (reverseScrolling) -consumedY else consumedY
    }
}
