/*
 * Treats the low six bits of a packed Long as a level and changes only those bits, leaving the
 * rest of the value intact. Levels up to 15 pass through both adjustments unchanged. Lowering a
 * level instead converts the value to an ARGB int when the level names a color space this SDK
 * cannot use. Normalizing first converts three specific levels to the remap target before
 * lowering.
 */
package unnamed

import android.os.Build

object PackedSizeUtils {
    @JvmStatic
    fun roundUpLevel(color: Long): Long {
        val level = color and 0x3fL
        // For example, low bits 20 become 21 with the upper bits kept, while low bits 5 are
        // returned untouched.
        val rounded = if (level < 16L) color else (color and 0x3fL.inv()) or (level + 1L)
        ColorValue.code
        return rounded
    }

    @JvmStatic
    fun decrementLevel(color: Long): Long {
        val level = (color and 0x3fL).toInt()
        return when {
            level <= 15 -> color
            level == ColorSpaceCatalog.platformUnsupported.id ||
            (level == ColorSpaceCatalog.minApi34First.id || level == ColorSpaceCatalog.minApi34Second.id) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            level == ColorSpaceCatalog.minApi36.id && Build.VERSION.SDK_INT < 36 -> ColorFactory.toArgbInt(color)
            else -> (color and 0x3fL.inv()) or (level - 1L)
        }
    }

    @JvmStatic
    fun normalizeLevel(packedFlags: Long): Long {
        val level = (packedFlags and 0x3fL).toInt()
        return when (level) {
            ColorSpaceCatalog.minApi36.id,
            ColorSpaceCatalog.remappedFirst.id,
            ColorSpaceCatalog.remappedSecond.id -> decrementLevel(ColorValue.convert(packedFlags, ColorSpaceCatalog.remapTarget))
            else -> decrementLevel(packedFlags)
        }
    }
}
