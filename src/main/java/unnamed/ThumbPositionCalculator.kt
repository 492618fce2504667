/*
 * Computes a thin vertical rectangle at a text offset. It maps the offset to the transformed text,
 * takes that character's bounding box from the layout, and uses a width of 2 rounded to pixels. In
 * right-to-left layouts the rectangle is mirrored against the given width.
 */
package unnamed

object ThumbPositionCalculator {
    @JvmStatic
    fun calculateThumbRect(
        delegate: PlacementScope,
        offset: Int,
        transformedText: TransformedText,
        textLayout: TextLayoutResult?,
        isRtl: Boolean,
        width: Int
    ): BoundsRect {
        // Without a text layout, the zero rect is used, which gives a zero-height rectangle at the
        // start edge.
        val boundingBox = textLayout?.getBoundingBox(transformedText.offsetMapping.originalToTransformed(offset)) ?: BoundsRect.Zero
        val px = delegate.roundToPx(2.0f)
        val left = boundingBox.left
        // For example, in RTL with width 100, left 30 and px 4, thumbLeft is 66 and thumbRight is
        // 70; in LTR they are 30 and 34.
        val thumbLeft = if (isRtl) {
            (width.toFloat() - left) - px.toFloat()
        } else {
            left
        }
        val thumbRight = if (isRtl) {
            width - left
        } else {
            px + left
        }
        return BoundsRect(thumbLeft, boundingBox.top, thumbRight, boundingBox.bottom)
    }
}
