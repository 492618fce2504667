package unnamed

// Passes the low half of the packed size on and packs the result into the low half of the offset.
class InitialOffsetMapper(private val initialOffsetY: (Int) -> Int) :
    (PackedSize) -> PackedOffset {
    /**
     * Example: packed value 0x0000000A00000014 passes 20, and a result of 5 gives packed offset 5.
     */
    override fun invoke(size: PackedSize): PackedOffset {
        val long: Long = size.packedValue
        return PackedOffset(
            initialOffsetY(
                java.lang.Long.valueOf(long and 4294967295L).toInt()
            ).toLong() and 4294967295L
        )
    }
}
