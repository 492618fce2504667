/*
 * adjustBy shifts only along x and passes zero for y.
 */
package unnamed

interface OffsetAdjuster {
    fun adjust(x: Float, y: Float)

    companion object {
        @JvmStatic
        fun OffsetAdjusterImpl.adjustBy(delta: Float) {
            adjust(delta, 0f)
        }
    }
}
