/*
 * Sets left and right grid item offsets so that edge columns get the full spacing or gutter and
 * inner columns get half. It finds each item's column by treating earlier items of other classes
 * as full rows.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import timber.log.Timber

class GridSpacingDecoration<T>(
  val spacing: Int,
  val gutter: Int,
  val itemClass: Class<T>,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    // Failed casts or lookups are logged, and the offsets are left unchanged.
    try {
      val layoutManager = parent.layoutManager as GridLayoutManager
      val spanCount = layoutManager.spanCount

      val adapterPosition = parent.getChildAdapterPosition(view)
      val spanSizeLookup = layoutManager.spanSizeLookup

      val adapter = parent.adapter as CompositeAdapter?

      val rowSize =
        adapter?.let {
          // Each earlier item whose class differs adds spanCount minus one, so it shifts later
          // columns as if it filled a whole row.
          var i = 0
          for (x in 0..<adapterPosition) {
            if (it.getItemAtPosition(x)?.javaClass?.simpleName != itemClass.simpleName) {
              i += (spanCount - 1)
            }
          }
          i
        } ?: 0

      val itemSpanSize =
        spanSizeLookup.getSpanSize(adapterPosition)

      // With spanCount 3 and one header before it, rowSize is 2, so position 1 gives (1+2)%3 = 0,
      // which is the first column.
      if (itemSpanSize == spanCount) {
        outRect.left = 0
        outRect.right = 0
        return
      } else {
        (adapterPosition + rowSize) % spanCount
      }.let { modulo ->
        outRect.left = if (modulo == 0) spacing else spacing / 2
        outRect.right = if (modulo == spanCount - 1) gutter else gutter / 2
      }
    } catch (e: Exception) {
      Timber.e(e, "Error")
    }
  }
}
