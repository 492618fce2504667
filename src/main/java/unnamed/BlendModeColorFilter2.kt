/*
 * Builds a platform ColorFilter from a color held as a Long and an integer blend mode, and hands
 * it to ColorFilterHolder at construction. On API 29 and above the mode maps to an Android blend
 * mode, and below that to a PorterDuff mode. Equality, hashing and text use only the two
 * properties, never the built filter.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

data class BlendModeColorFilter2(
    val color: Long,
    val blendMode: Int
) : ColorFilterHolder(createFilter(color, blendMode)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlendModeColorFilter2) return false
        return color == other.color && this.blendMode == other.blendMode
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // The 31-multiplier mix keeps hashCode consistent with equals, which compares the same two
        // fields.
        result = 31 * result + blendMode.hashCode()

        return result
    }

    override fun toString(): String {
        return "BlendModeColorFilter(color=${ColorValue.describe(color)}, blendMode=${BlendModeNames.of(blendMode)})"
    }

    private companion object {

        private fun createFilter(color: Long, blendMode: Int): ColorFilter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeApi29Loader.load()
                BlendModeApi29Helper.createBlendModeColorFilter(
                    ColorConversions.toArgb(color),
                    BlendModes.toAndroidBlendMode(blendMode)
                )
            } else {
                PorterDuffColorFilter(ColorConversions.toArgb(color), BlendModes.toPorterDuffMode(blendMode))
            }
    }
}
