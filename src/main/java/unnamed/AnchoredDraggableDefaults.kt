/*
 * Shared constants: a NaN two-component vector, a converter between Offset and AnimationVector2D,
 * and a spring spec with a small visibility threshold.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object AnchoredDraggableDefaults {
    val UNSPECIFIED_OFFSET = AnimationVector2D(Float.NaN, Float.NaN)

    val DEFAULT_SPRING_SPEC = TwoWayConverterImpl<Offset, AnimationVector2D>(
        PropertyGetter2(26.toByte()),
        FieldReader(20.toByte())
    )

    /**
     * Packs the raw bits of 0.01f into both 32-bit halves, which gives an Offset with x 0.01 and y
     * 0.01; the mask keeps only the low 32 bits in the lower half.
     */
    val DEFAULT_THRESHOLD_OFFSET =
        (0.01f.toRawBits().toLong() shl 32) or (0.01f.toRawBits().toLong() and 0xFFFFFFFFL)

    val DEFAULT_THRESHOLDS = SpringSpec<Offset>(
        visibilityThreshold = Offset(DEFAULT_THRESHOLD_OFFSET)
    )
}
