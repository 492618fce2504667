/*
 * Layout node that forces a child to a fraction of the available size on one or both axes. An axis
 * qualifies when its maximum is bounded and orientation does not exclude it. On such an axis, min
 * and max are both set to round(max × fraction), kept within the incoming min and max. Other axes
 * keep the incoming constraints. The child is measured once, and the node takes the child's
 * measured size.
 */
package unnamed

class FractionalSizeModifier : UiModifier.Node(), LayoutNodeModifier {

	@JvmField
	var orientation: FillDirection? = null

	@JvmField
	var fraction: Float = 0f

	override fun measure_3p2s80s(kq: DensityScope, hq: FrameSource, l: Long): LayoutResult {
		val minWidth: Int
		val maxWidth: Int

		// E.g. max 300, min 0: fraction 0.5 gives 150; fraction 2 gives 600, which stays capped at
		// 300.
		if (LayoutConstraints.hasBoundedWidth(l) && orientation != FillDirection.Vertical) {
			var targetWidth = Math.round(LayoutConstraints.maxWidth(l) * fraction)
			val lowerWidth = LayoutConstraints.minWidth(l)
			var width = LayoutConstraints.maxWidth(l)

			if (targetWidth < lowerWidth) targetWidth = lowerWidth
			if (targetWidth <= width) width = targetWidth

			minWidth = width
			maxWidth = width
		} else {
			minWidth = LayoutConstraints.minWidth(l)
			maxWidth = LayoutConstraints.maxWidth(l)
		}

		val minHeight: Int
		val maxHeight: Int

		if (LayoutConstraints.hasBoundedHeight(l) && orientation != FillDirection.Horizontal) {
			var targetHeight = Math.round(LayoutConstraints.maxHeight(l) * fraction)
			val lowerHeight = LayoutConstraints.minHeight(l)
			var height = LayoutConstraints.maxHeight(l)

			if (targetHeight < lowerHeight) targetHeight = lowerHeight
			if (targetHeight <= height) height = targetHeight

			minHeight = height
			maxHeight = height
		} else {
			minHeight = LayoutConstraints.minHeight(l)
			maxHeight = LayoutConstraints.maxHeight(l)
		}

		val placeable = hq.frameAt(ConstraintsBuilder.build(minWidth, maxWidth, minHeight, maxHeight))

		return kq.layout(
			placeable.measuredWidth,
			placeable.measuredHeight,
			emptyMap(),
			StateCallback2(placeable, 2.toByte())
		)
	}
}
