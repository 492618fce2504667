/*
 * Each operator reads width from the high 32 bits and height from the low 32 bits of both Longs as
 * raw float bits, and returns a Long packed the same way. componentRatio keeps separate horizontal
 * and vertical factors. The three operator classes reduce these to one factor and store it in both
 * halves. Operators holds shared instances exposed as static fields for Java callers.
 */
package unnamed

import kotlin.math.max

/**
 * Combines two sizes, each packed as two floats (high and low 32 bits of a Long),
 * into a packed pair of scale factors.
 */
fun interface PackedFloatOperator {

    fun combine(reference: Long, value: Long): Long

    object Operators {
        @JvmField
        val maxRatio = MaxRatioOperator()

        @JvmField
        val ratio = RatioOperator()

        @JvmField
        val conditionalRatio = ConditionalRatioOperator()

        @JvmField
        val fallback = hi4()

        @JvmField
        val componentRatio: PackedFloatOperator = object : PackedFloatOperator {
            override fun combine(reference: Long, value: Long): Long {
                // Each axis of value is divided by the same axis of reference, so reference 100x50
                // and value 200x200 give 2 horizontally and 4 vertically. A zero reference axis
                // yields Infinity or NaN.
                val horizontal = Float.fromBits((value shr 32).toInt()) / Float.fromBits((reference shr 32).toInt())
                val vertical = Float.fromBits((value and 0xffffffffL).toInt()) /
                    Float.fromBits((reference and 0xffffffffL).toInt())
                // The mask stops the sign extension of a negative float's bits from overwriting
                // the high half.
                return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
            }
        }

        class MaxRatioOperator : PackedFloatOperator {
            override fun combine(reference: Long, value: Long): Long {
                val ratio = max(
                    Float.fromBits((value shr 32).toInt()) / Float.fromBits((reference shr 32).toInt()),
                    Float.fromBits((value and 0xffffffffL).toInt()) / Float.fromBits((reference and 0xffffffffL).toInt())
                )
                // For 100x50 into 200x200 the larger axis ratio, 4, goes into both halves.
                return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL)
            }
        }

        class RatioOperator : PackedFloatOperator {
            override fun combine(reference: Long, value: Long): Long {
                val ratio = CameraUtils.minRatio(reference, value)
                return (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL)
            }
        }

        class ConditionalRatioOperator : PackedFloatOperator {
            /**
             * Both reference axes must be no larger than the value's: reference 100x50 in value
             * 200x200 gives 1 and 1, while reference 300x50 falls through to minRatio.
             */
            override fun combine(reference: Long, value: Long): Long = when {
                // The reference already fits inside the value: keep scale 1
                Float.fromBits((reference shr 32).toInt()) <= Float.fromBits((value shr 32).toInt()) &&
                    Float.fromBits((reference and 0xffffffffL).toInt()) <= Float.fromBits((value and 0xffffffffL).toInt()) ->
                    (1f.toRawBits().toLong() shl 32) or (1f.toRawBits().toLong() and 0xffffffffL)
                else -> {
                    val ratio = CameraUtils.minRatio(reference, value)
                    (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL)
                }
            }
        }
    }
}
