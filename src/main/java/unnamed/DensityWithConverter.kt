/*
 * Implements Compose Density over a fixed density and font scale, passing sp-to-px and dp-to-sp
 * conversions to the supplied converter; equality, hashing and toString cover all three
 * properties.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: UnitConverter
) : Density {
    override fun spToPx(sp: TextUnit): Float {
        if (sp.isSp) return converter.convertSpToPx(sp.value)
        // Any TextUnit that is not sp ends here unconverted.
        throwIllegalState("Only Sp can convert to Px")
    }

    override fun dpToSp(dp: Dp): TextUnit {
        val dpValue = dp.value
        val spValues = converter.convertDpToSp(dpValue)
        return packFloatsToLong(v1 = spValues, v2 = 4294967296L)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DensityWithConverter) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the Float hash codes below.
        if (density.compareTo(other.density) != 0 || fontScale.compareTo(other.fontScale) != 0 || converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = result * 31 + fontScale.hashCode()
        result = result * 31 + converter.hashCode()

        return result
    }

    override fun toString(): String {
        return buildFloatPairString(
            "DensityWithConverter(density=",
            density,
            ", fontScale=",
            fontScale,
            ", converter="
        )
            .append(converter)
            .append(")")
            .toString()
    }
}
