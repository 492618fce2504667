/*
 * Gives FullSpanItem rows 3 grid spans and every other position, including one outside the
 * differ's current list, 1 span.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class DelegateSpanSizeLookup(
    @JvmField val owner: DelegateAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (CollectionUtils2.getOrNull(
                position,
                owner.differ.currentList
            ) is FullSpanItem
        ) {
            return 3
        }
        return 1
    }
}
