/*
 * Adds gaps between grid columns, and a top gap above items past the first row, for a RecyclerView
 * laid out by a GridLayoutManager.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemOffsetDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(child)
        // -1 means the view has no adapter position; such views keep the offsets rect already had.
        if (position != -1) {
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            val spanCount = layoutManager.spanCount
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

            if (spanSize == spanCount) {
                rect.left = 0
                rect.right = 0
            } else {
                // With spacing 12 and spanCount 3, span indexes 0, 1 and 2 get left/right of 12/4,
                // 8/8 and 4/12, so the outer edges get 12 and each inner gap totals 12.
                rect.left = spacing * (spanCount - spanIndex) / spanCount
                rect.right = spacing * (spanIndex + 1) / spanCount
            }

            if (position > 0) {
                var prevSpanSize = 0
                // Adds up earlier items' span sizes until a full row is reached; only then does
                // this item get a top gap.
                for (i in position - 1 downTo 0) {
                    prevSpanSize += layoutManager.spanSizeLookup.getSpanSize(i)
                    if (prevSpanSize >= spanCount) break
                }
                if (prevSpanSize >= spanCount) {
                    rect.top = spacing
                }
            }
        }
    }
}
