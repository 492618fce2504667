/*
 * Computes a minimum height for a given line count from measured line metrics, cached per
 * direction, style, density and font resolver. getLineOffset measures two sample paragraphs once,
 * keeps the first line's height and the height each further line adds, and returns constraints
 * whose minimum height covers the requested lines. obtain returns the previous or the last created
 * instance when its inputs match, so the measured metrics are reused.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextSizeCache(
    val direction: LayoutDirection,
    val textStyle: TextStyle,
    val density: XCanvas,
    val fontFamilyResolver: TypefaceResolver,
) {
    val mergedTextStyle: TextStyle = TextUtils.mergeTextConfig(textStyle, direction)
    /**
     * NaN means not measured yet. Both fields are filled together on the first getLineOffset call
     * and kept for this instance.
     */
    var firstLineHeight: Float = Float.NaN
    var lineSpacing: Float = Float.NaN

    fun getLineOffset(lineCount: Int, measuredConstraints: Long): Long {
        var height = firstLineHeight
        var spacing = lineSpacing

        if (height.isNaN() || spacing.isNaN()) {
            val textParagraph = TextParagraph(
                SeparatorConstants.SEPARATOR,
                textStyle = mergedTextStyle,
                spanStyles = EmptyList,
                placeholders = EmptyList,
                fontFamilyResolver = fontFamilyResolver,
                density = density,
                false
            )
            height = LineHeightMeasurer(
                paragraph = textParagraph,
                offset = 1,
                totalLines = 1,
                constraints = ConstraintsFactory.create()
            ).height

            val textParagraph2 = TextParagraph(
                SeparatorConstants.DOUBLE_SEPARATOR,
                textStyle = mergedTextStyle,
                spanStyles = EmptyList,
                placeholders = EmptyList,
                fontFamilyResolver = fontFamilyResolver,
                density = density,
                true
            )
            // Spacing is the second paragraph's height minus the first line's height, that is,
            // what each further line adds.
            spacing = LineHeightMeasurer(
                paragraph = textParagraph2,
                offset = 2,
                totalLines = 1,
                constraints = ConstraintsFactory.create()
            ).height - height

            firstLineHeight = height
            lineSpacing = spacing
        }

        // One line keeps the incoming minimum height. Otherwise, for example, height 20, spacing
        // 18 and 3 lines give round(20 + 2 * 18) = 56, floored at 0 and capped at the constraints'
        // maximum height.
        val calculatedHeight = if (lineCount == 1) {
            minHeight(measuredConstraints)
        } else {
            val proposedHeight = Math.round(height + (lineCount - 1).toFloat() * spacing)
            val constrainedHeight = maxOf(proposedHeight, 0)
            val maxH = maxHeight(measuredConstraints)

            if (constrainedHeight > maxH) maxH else constrainedHeight
        }

        // Only the minimum height changes; the widths and the maximum height pass through from the
        // input constraints.
        return ConstraintsFactory.create(
            minWidth = minWidth(measuredConstraints),
            maxWidth = maxWidth(measuredConstraints),
            minHeight = calculatedHeight,
            maxHeight = maxHeight(measuredConstraints)
        )
    }

    companion object Factory {
        @JvmField
        var lastInstance: TextSizeCache? = null

        // Reuses the given or the last created instance when all inputs match
        fun obtain(
            previous: TextSizeCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontFamilyResolver: TypefaceResolver,
        ): TextSizeCache {
            // previous is checked before lastInstance. The style is compared after merging it with
            // the direction, and density only by its density value.
            if (previous != null && layoutDirection === previous.direction && TextUtils.mergeTextConfig(style, layoutDirection) == previous.textStyle && density.density == previous.density.density && fontFamilyResolver === previous.fontFamilyResolver) {
                return previous
            }
            val last = lastInstance
            val result = if (last == null || layoutDirection !== last.direction || TextUtils.mergeTextConfig(style, layoutDirection) != last.textStyle || density.density != last.density.density || fontFamilyResolver !== last.fontFamilyResolver) {
                val mergedStyle = TextUtils.mergeTextConfig(style, layoutDirection)
                TextSizeCache(
                    direction = layoutDirection,
                    textStyle = mergedStyle,
                    density = XCanvas(density.density, density.fontScale),
                    fontFamilyResolver = fontFamilyResolver
                ).apply {
                    // A new instance replaces lastInstance, so a later call with the old inputs
                    // builds a new instance again.
                    lastInstance = this
                }
            } else {
                last
            }
            return result
        }
    }
}
