package unnamed

import androidx.compose.runtime.Immutable

/** A class representing a color. */
@Immutable
@kotlin.jvm.JvmInline
value class ColorValue(val packedValue: Long) {
    companion object {
        /** Represents the color white. */
        val White = packColor(0xFFFFFFFF) // Color(0xFFFFFFFF)

        /** Represents the color black. */
        val Black = packColor(0XFF000000) // Color(0xFF000000)

        /** Represents the color red. */
        val Red = packColor(0XFFFF0000) // Color(0xFFFF0000)

        /** Represents the color green. */
        val Green = packColor(0XFF00FF00) // Color(0xFF00FF00)

        /** Represents the color blue. */
        val Blue = packColor(0XFF0000FF) // Color(0xFF0000FF)

        /** Represents the color yellow. */
        val Yellow = packColor(0XFFFFFF00) // Color(0xFFFFFF00)

        /** Represents the color cyan. */
        val Cyan = packColor(0XFF00FFFF) // Color(0xFF00FFFF)

        /** Represents the color magenta. */
        val Magenta = packColor(0XFFFF00FF) // Color(0xFFFF00FF)

        /** Represents the color transparent. */
        val Transparent = packColorInt(0X00000000) // Color(0x00000000)

        /** Represents the color light gray. */
        val LightGray = packColor(0XFFCCCCCC) // Color(0xFFCCCCCC)

        /** Represents the color gray. */
        val Gray = packColor(0XFF888888) // Color(0xFF888888)

        /** Represents the color dark gray. */
        val DarkGray = packColor(0XFF444444) // Color(0xFF444444)

        /** Represents an unspecified color. */
        val Unspecified = convertToBits(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.Unspecified)
    }

    /** Converts this color into the given color space. */
    fun convert(colorSpace: ByteReference): ColorValue {
        val thisColorSpace = takeColorSpace()
        // If either id is negative, the cache is skipped and a new connector is built on every
        // call.
        val connector = if ((thisColorSpace.id or colorSpace.id) < 0) {
            thisColorSpace.connect(colorSpace)
        } else {
            // Connectors are cached by the pair of color space ids.
            val key = thisColorSpace.id or (colorSpace.id shl 6)
            // Example: source id 3 and target id 5 give key 3 or 320 = 323. On a miss, the
            // connector is built once and stored.
            connectorCache[key] ?: thisColorSpace.connect(colorSpace).also { connectorCache[key] = it }
        }
        return connector.transformToColor(packedValue)
    }

    /** Returns a copy of this color with the given alpha. */
    fun copy(alpha: Float): ColorValue {
        // Keeps this color's components and color space; only alpha changes, and the components
        // are repacked.
        return convertToBits(red, green, blue, alpha, takeColorSpace())
    }

    /**
     * The low 6 bits hold the color space id; id 0 stores 8-bit components,
     * other ids store half-float components and a 10-bit alpha.
     */
    val alpha: Float
        get() {
            // Example with id 0: 0xFF80000000000000 has alpha byte 0xFF, giving 1.0, and red byte
            // 0x80, giving 128/255 ≈ 0.502.
            return if ((packedValue and 0x3fL) == 0L) {
                (packedValue ushr 56 and 0xffL).toULong().toFloat() / 255.0f
            } else {
                (packedValue ushr 6 and 0x3ffL).toULong().toFloat() / 1023.0f
            }
        }

    val blue: Float
        get() {
            // In 8-bit form, alpha uses bits 56..63, red 48..55, green 40..47 and blue 32..39.
            return if ((packedValue and 0x3fL) == 0L) {
                (packedValue ushr 32 and 0xffL).toULong().toFloat() / 255.0f
            } else {
                // In half-float form, red uses bits 48..63, green bits 32..47 and blue bits
                // 16..31.
                halfToFloat((packedValue ushr 16 and 0xffffL).toShort())
            }
        }

    val green: Float
        get() {
            return if ((packedValue and 0x3fL) == 0L) {
                (packedValue ushr 40 and 0xffL).toULong().toFloat() / 255.0f
            } else {
                halfToFloat((packedValue ushr 32 and 0xffffL).toShort())
            }
        }

    val red: Float
        get() {
            return if ((packedValue and 0x3fL) == 0L) {
                (packedValue ushr 48 and 0xffL).toULong().toFloat() / 255.0f
            } else {
                halfToFloat((packedValue ushr 48 and 0xffffL).toShort())
            }
        }

    override fun toString(): String {
        return "Color($red, $green, $blue, $alpha, ${takeColorSpace().name})"
    }
}

fun ColorValue.takeColorSpace(): ByteReference {
    // The 0x3f mask limits the index to 0..63, and the index is never negative.
    return ColorSpaces.ColorSpacesArray[(packedValue and 0x3fL).toInt()]
}
