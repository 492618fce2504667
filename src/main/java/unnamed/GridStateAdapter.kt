/*
 * Adapts a DragHolder to CameraCapabilities by reading a frame count, the frame list, the first
 * frame's index and a packed timestamp from its frame source.
 */
package unnamed

class GridStateAdapter(val state: DragHolder) : CameraCapabilities {
    override fun getWidth(): Int = state.frameSource.getFrameCount()

    override fun getHeight(): Int {
        // With no frames the height is 0, the only path that returns less than 1.
        return if (state.frameSource.getFrames().isEmpty()) {
            0
        } else {
            val format = state.frameSource.getFormat()
            val value = state.frameSource.getTimestamp()
            // The timestamp packs two 32-bit values: Vertical format takes the low half and any
            // other format takes the high half.
            val size = if (format == Orientation.Vertical) {
                (value and 4294967295L).toInt()
            } else {
                (value shr 32).toInt()
            }
            val span = SpanUtils.averageSpan(state.frameSource)
            // A zero span falls back to the minimum of 1
            val width = if (span != 0) size / span else 0
            
            // With frames present the result is at least 1: size 10 and span 3 give 3, while size
            // 2 and span 3 give 0, which becomes 1.
            if (width >= 1) width else 1
        }
    }

    override fun isFlashAvailable(): Boolean = state.frameSource.getFrames().isNotEmpty()

    override fun getSensorOrientation(): Int = state.index
 
    override fun getMaxZoom(): Int = ListUtils.first(state.frameSource.getFrames()).index
}
