/*
 * Splits a PagingSource's item count into fixed-size pages of placeholders: getPageIndex maps an
 * index to its page and getPage returns a page's offset with a placeholder list. pageSize must be
 * set before either call, since both divide or multiply by it.
 */
package unnamed

import kotlin.math.sqrt

class Paginator(
    val source: PagingSource,
) {
    class Chunk(
        val offset: Int,
        val items: List<PlaceholderItem>,
    )

    class Span(
        val start: Int,
        val size: Int,
    )

    var currentPage = 0

    var pageCount = 0

    var lastIndex = 0
    var pageSize = 0

    val pageRanges = arrayListOf(Span(0, 0))

    var currentIndex = -1

    val cache = arrayListOf<PlaceholderItem>()

    object DefaultKey : ItemKey

    fun getItemSize(index: Int) = source.intervals.get(index).let {
        val item = (it.slot as LazyItemSlot).content.invoke(DefaultKey, index - it.startIndex)
        item.value.toInt()
    }

    var items: List<PlaceholderItem> = emptyList()

    fun getTotalCount() = source.intervals.id

    fun computePageCount() =
        sqrt((getTotalCount() * 1.0) / pageSize).toInt() + 1

    fun getPageIndex(index: Int): Int =
        if (getTotalCount() <= 0) 0 else {
            if (index >= getTotalCount()) {
                Preconditions.fail("ItemIndex > total count")
            }
            index / pageSize
        }

    fun getPage(page: Int): Chunk {
        val offset = page * pageSize
        // Count is the smaller of pageSize and the items left, floored at 0: with 25 items and
        // pageSize 10, page 2 gives offset 20 and 5 items, and page 3 gives 0.
        val count = (getTotalCount() - offset).let {
            when {
                pageSize > it -> {
                    it
                }
                else -> pageSize
            }
        }.let {
            when {
                it < 0 -> 0
                else -> it
            }
        }
        val items = when (count) {
            // The previous placeholder list is reused when its size matches, so same-sized pages
            // share one list.
            this.items.size -> this.items
            else -> {
                this.items = (0 until count).map { PlaceholderItem(1) }
                this.items
            }
        }
        return Chunk(offset, items)
    }
}
