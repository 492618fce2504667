/*
 * Exposes a List that can only be read, with a SubListView holding a window of offset and length
 * over a source list.
 */
package unnamed

interface ReadOnlyList<out E> : List<E> {

    class SubListView<out E>(
        source: ReadOnlyList<E>,
        private val offset: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ReadOnlyList<E> {
        private val source: ReadOnlyList<E>
        private val length: Int

        init {
            this.source = source
            ComposeUtils.checkRangeIndices(offset, toIndex, source.size)
            // For example, offset 2 and toIndex 5 give length 3, and get(0) reads source[2].
            this.length = toIndex - offset
        }

        override val size: Int
            get() = this.length

        override fun get(index: Int): E {
            ComposeUtils.checkIndex(index, this.length)
            return this.source[this.offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            ComposeUtils.checkRangeIndices(fromIndex, toIndex, this.length)
            // Builds on the original source, not on this view. With offset 2, subList(1, 2) covers
            // source indices 3 to 4.
            return SubListView(
                this.source,
                fromIndex + this.offset,
                toIndex + this.offset
            )
        }
    }

}
