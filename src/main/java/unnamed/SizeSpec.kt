package unnamed

import android.content.res.Resources

public class SizeSpec(
    public val defaultSize: Int,
    public val expandedSize: Int,
    mode: Int,
    public val condition: (Resources) -> Boolean
) {
    /**
     * This is stored as a Byte, so values outside -128..127 wrap. For example, 256 becomes 0 and
     * resolves to 0.
     */
    public val mode: Byte = mode.toByte()

    /**
     * Resolves the size to use; a mode of 0 always resolves to 0.
     */
    public fun resolveSize(bigSize: Boolean): Int {
        if (mode.toInt() == 0) {
            return 0
        }
        return if (bigSize) {
            expandedSize
        } else {
            defaultSize
        }
    }

    public companion object
}
