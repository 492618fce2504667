/*
 * Holds one line of placeables and their coordinates, two slots per child in positions.
 * crossAxisSize is the largest child height, or width when reversed; place fills positions, and
 * shift then moves the offset and every main-axis slot by one delta, so place must run first.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class MeasuredLine(
	private val index: Int,
	mainAxisSize: Int,
	val items: List<Placeable>,
	val constraints: Long,
	val key: Any?,
	val verticalAlignment: Alignment.Vertical?,
	val layoutDirection: LayoutDirection
) : TextPosition {
	val reversed: Boolean = false
	/**
	 * Heights 10, 24 and 18 give 24; an empty list gives 0.
	 */
	val crossAxisSize = items.fold(initial = 0) { acc, placeable ->
		maxOf(acc, if (!reversed) placeable.height else placeable.width)
	}
	val positions: IntArray = IntArray(items.size * 2)
	var crossAxisOffset: Int = Int.MIN_VALUE
	private var offset: Int = 0

	override fun getIndex() = index
	override fun getOffset() = offset

	fun shift(delta: Int) {
		offset += delta
		// With reversed false only even slots move: [0, 5, 40, 0] shifted by 10 becomes [10, 5,
		// 50, 0].
		repeat(positions.size) { i ->
			if ((reversed && i % 2 == 1) || (!reversed && i % 2 == 0)) {
				positions[i] += delta
			}
		}
	}

	fun place(mainAxisOffset: Int, width: Int, height: Int) {
		offset = mainAxisOffset
		crossAxisOffset = if (reversed) height else width
		var childMainAxisOffset = mainAxisOffset
		items.forEachIndexed { i, placeable ->
			if (reversed) {
				// Centered horizontally, with the bias mirrored for right-to-left layouts
				val center = (width - placeable.width) / 2f
				var bias = 0f
				if (layoutDirection != LayoutDirection.Ltr) {
					bias = 0f * -1f
				}
				val crossOffset = Math.round((1f + bias) * center)
				positions[i * 2] = crossOffset
				positions[i * 2 + 1] = childMainAxisOffset
				childMainAxisOffset += placeable.height
			} else {
				positions[i * 2] = childMainAxisOffset
				// Throws IllegalArgumentException when verticalAlignment is null on this path.
				positions[i * 2 + 1] = requireNotNull(verticalAlignment) { "null verticalAlignment" }
					.align(placeable.height, height)
				childMainAxisOffset += placeable.width
			}
		}
	}
}
