package unnamed

class OffsetXMapper(
    private val initialOffsetX: (Int) -> Int
) : (Size3) -> PackedIntPair {
    /**
     * Only the width feeds the callback; the low 32 bits are never read.
     */
    override fun invoke(scaledSize: Size3): PackedIntPair {
        // El ancho va en los 32 bits altos; el offset y queda en 0
        val newOffsetX = initialOffsetX((scaledSize.packedValue shr 32).toInt())
        return PackedIntPair(newOffsetX.toLong() shl 32)
    }
}
