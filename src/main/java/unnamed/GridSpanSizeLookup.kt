package unnamed

import androidx.recyclerview.widget.GridLayoutManager

internal class GridSpanSizeLookup(
    private val owner: FolderContentFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = owner.contentAdapter.getItemAtPosition(position)
        // The full-width rows (the content adapter's loading row, an EmptyDelegateItem) span two
        // columns; every other item takes one.
        return if (item is EmptyDelegateItem) {
            2
        } else {
            1
        }
    }
}
