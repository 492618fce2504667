package unnamed

import androidx.recyclerview.widget.GridLayoutManager

internal class GridSpanSizeLookup(
    private val owner: FolderContentFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = owner.contentAdapter.getItemAtPosition(position)
        // Header and row items span two columns; every other item takes one.
        return if (item is SpanningHeaderItem || item is SpanningRowItem) {
            2
        } else {
            1
        }
    }
}
