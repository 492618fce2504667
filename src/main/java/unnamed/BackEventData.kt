/*
 * Holds one back-navigation gesture sample as immutable values with value-based equality, hashing
 * and a text form. The no-argument constructor gives a zeroed sample with swipe edge 2.
 */
package unnamed

/**
 * Describes a navigation gesture event: touch position, progress, swipe edge and frame time.
 */
class BackEventData(
    val progress: Float,
    val touchX: Float,
    val touchY: Float,
    val swipeEdge: Int,
    val frameTimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && BackEventData::class.java == other.javaClass) {
            other as BackEventData
            // Equality needs all five fields to match: touch position and progress are checked
            // first, then the edge, then the frame time.
            if (touchX == other.touchX && touchY == other.touchY && progress == other.progress) {
                if (swipeEdge != other.swipeEdge) return false
                return frameTimeMillis == other.frameTimeMillis
            }
        }
        return false
    }

    /**
     * Combines the same five fields that equals compares, using the usual multiply-by-31 step, so
     * equal samples hash alike.
     */
    override fun hashCode(): Int {
        var result = touchX.hashCode()
        result = 31 * result + touchY.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + swipeEdge
        result = 31 * result + frameTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEvent(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge" +
            ", frameTimeMillis=$frameTimeMillis)"
    }

    constructor(): this(0f,0f,0f, 2, 0)
}
