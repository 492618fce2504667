/*
 * Walks a hash trie depth-first with a stack of per-level array iterators, one level per nesting
 * depth. At each level the node's entries come first, in the first bitCount(dataMap) * 2 buffer
 * slots, and the child nodes follow them. findNextLeaf descends into children until it finds a
 * level with entries left, and advance climbs back up when a level is used up. currentIndex is the
 * level that yields next, and hasMore turns false once the root is exhausted.
 */
package unnamed

abstract class TrieIterator<K, V, T>(
    root: TrieMapNode<K, V>,
    private val nodes: Array<ArrayMapIterator<K, V, T>>
) : Iterator<T> {

    private var currentIndex: Int = 0
    private var hasMore: Boolean = true

    init {
        // Root entries fill the first bitCount(dataMap) * 2 slots; for example, dataMap 0b1011 has
        // 3 bits set, giving a dataSize of 6.
        nodes[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0)
        advance()
    }

    fun advance() {
        var index = currentIndex
        val iterators = nodes
        val current = iterators[index]
        // Nothing to do while the current level still has entries left.
        if (current.index < current.dataSize) return

        while (index > -1) {
            var next = findNextLeaf(index)
            if (next == -1) {
                val iterator = iterators[index]
                val position = iterator.index
                val buffer = iterator.buffer
                if (position < buffer.size) {
                    iterator.index = position + 1
                    next = findNextLeaf(index)
                }
            }
            if (next != -1) {
                currentIndex = next
                return
            }
            if (index > 0) {
                val prevNodeIterator = iterators[index - 1]
                // To backtrack, the parent is stepped past the child it just finished, so its next
                // findNextLeaf looks at the following slot.
                prevNodeIterator.index = prevNodeIterator.index + 1
            }
            // Resetting to the empty buffer drops the finished node from this level.
            iterators[index].reset(TrieMapNode.EMPTY.buffer, 0, 0)
            index--
        }
        hasMore = false
    }

    fun findNextLeaf(i: Int): Int {
        val iterators = nodes
        val iterator = iterators[i]
        val position = iterator.index
        if (position < iterator.dataSize) return i
        
        val buffer = iterator.buffer
        if (position < buffer.size) {
            val node = buffer[position] as TrieMapNode<K, V>
            if (i == 6) {
                // At the deepest level the whole buffer holds entries
                val nextIterator = iterators[i + 1]
                val nodeBuffer = node.buffer
                nextIterator.reset(nodeBuffer, nodeBuffer.size, 0)
            } else {
                iterators[i + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
            }
            return findNextLeaf(i + 1)
        }
        return -1
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        if (!hasMore) throw NoSuchElementException()
        val elem = nodes[currentIndex].next()
        advance()
        return elem
    }

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
