package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of the picker's 7-column search grid: a group title takes the whole row, an emoji
 * one cell.
 */
class EmojiSpanSizeLookup(private val sheet: EmojiPickerSheet) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (sheet.searchAdapter.items[position] is GridItem.Header) 7 else 1
}
