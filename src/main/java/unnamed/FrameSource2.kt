/*
 * Read-only description of a lazy grid's measured layout: size, item count, offsets, paddings,
 * spacing, orientation and item infos.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

interface FrameSource2 {
    val size: Long
    val itemCount: Int
    val startOffset: Int
    val endOffset: Int
    val orientation: Orientation
    val beforePadding: Int
    val afterPadding: Int
    val itemSpacing: Int
    val items: List<LazyGridItemInfo>
}
