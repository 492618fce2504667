/*
 * Aligns content inside a space by bias, with sizes and offsets packed into a Long: width in the
 * high 32 bits and height in the low 32 bits. The horizontal position follows the given bias and
 * the vertical one is pinned to the top. layoutDirection is never read, so right-to-left layouts
 * place content the same way. The nested class does the horizontal part alone on plain ints.
 */
package unnamed

private const val VERTICAL_BIAS = -1f

class BiasAbsoluteAlignment(
    private val horizontalBias: Float
) : Alignment {

    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection
    ): Long {
        val centerX = (space shr 32).toInt() - (size shr 32).toInt()
        val centerY = (space and 0xFFFFFFFF).toInt() - (size and 0xFFFFFFFF).toInt()

        // Bias -1 gives 0, bias 0 centres and bias 1 gives the full gap: space 100, size 40 and
        // bias 0 give round(1 × 30) = 30.
        val offsetX = Math.round((1f + horizontalBias) * (centerX / 2f))
        // VERTICAL_BIAS is -1, so the factor is 0 and offsetY is always 0.
        val offsetY = Math.round((1f + VERTICAL_BIAS) * (centerY / 2f))

        // Masking y keeps a negative offsetY from sign-extending over the x half.
        return (offsetX.toLong() shl 32) or (offsetY.toLong() and 0xFFFFFFFFL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BiasAbsoluteAlignment &&
            horizontalBias.compareTo(other.horizontalBias) == 0
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + VERTICAL_BIAS.hashCode()
        return result
    }

    override fun toString(): String {
        val s = "BiasAbsoluteAlignment(horizontalBias=$horizontalBias, verticalBias=$VERTICAL_BIAS)"
        return s
    }

    class HorizontalBiasAlignment(private val bias: Float) : Alignment.HorizontalAlignment {

        override fun align(
            size: Int,
            space: Int,
            layoutDirection: LayoutDirection
        ): Int {
            val centerOffset = space - size
            return Math.round((1f + bias) * (centerOffset / 2f))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalBiasAlignment) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            val s = "Horizontal(bias=$bias)"
            return s
        }
    }
}
