/*
 * Both methods return the value unchanged; they only run a check, when the value lies in
 * 0..upperBound for coerceMin or 0..lowerBound for coerceMax.
 */
package unnamed

class BoundsClamper(
    val upperBound: Int,
    val lowerBound: Int
) : OffsetTranslator {

    override fun coerceMin(value: Int): Int {
        if (value in 0..upperBound) {
            checkTransformedOffset(value, lowerBound, value)
        }
        return value
    }

    override fun coerceMax(value: Int): Int {
        if (value in 0..lowerBound) {
            checkOriginalOffset(value, upperBound, value)
        }
        return value
    }
}
