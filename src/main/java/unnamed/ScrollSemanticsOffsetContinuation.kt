package unnamed

class ScrollSemanticsOffsetContinuation(
    private val node: AbstractScrollableNode,
    private val x: Float,
    private val y: Float,
) {
    suspend fun invokeSuspend() {
        // Packs x into the high and y into the low 32 bits of a single Long offset
        val offsetPosition = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 4294967295L)
        TimingSupport.measureElapsed((node as ScrollableNodeImpl).scrollLogic, offsetPosition)
    }
}
