/*
 * Tells a grid layout how many spans each adapter position takes.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class DelegateSpanSizeLookup(
  val adapter: DelegateItemsHost
) : GridLayoutManager.SpanSizeLookup() {

  override fun getSpanSize(position: Int): Int {
    val currentList = adapter.itemsAdapter.currentList
    // Positions past the end of the list get the default of one span.
    return when (currentList.getOrNull(position)) {
      is FullWidthItem -> 3
      else -> 1
    }
  }
}
