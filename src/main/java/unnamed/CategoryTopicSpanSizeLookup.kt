/*
 * Gives each subcategory item one grid span and every other item two, looking items up through the
 * owner's adapter.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class CategoryTopicSpanSizeLookup(
  private val owner: CategoryTopicFragment
) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    val item = owner.adapter.getItemAtPosition(position)
    return if (item is SubcategoryItem) 1 else 2
  }
}
