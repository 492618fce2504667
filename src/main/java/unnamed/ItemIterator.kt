/*
 * Walks list.storage by position and hands out its entries in order. remove() clears the owner of
 * the entry that next() last returned, marks its slot with BundleBuilder.placeholder and flags
 * storage as modified. A second remove() without another next() throws.
 */
package unnamed

internal class ItemIterator(private val list: ItemList) : MutableIterator<ItemEntry> {
    private var index = -1
    /**
     * Set by each next() and cleared by remove(), so only one removal is allowed per returned
     * element.
     */
    private var nextCalled = false

    override fun hasNext(): Boolean = index + 1 < list.storage.size()

    override fun next(): ItemEntry {
        if (hasNext()) {
            nextCalled = true
            return list.storage[++index]
        }
        throw NoSuchElementException()
    }

    override fun remove() {
        if (nextCalled) {
            val storage = list.storage
            storage[index].owner = null
            // Marca la posición como eliminada; solo cuenta como cambio si no lo estaba ya.
            if (storage.items[index] !== BundleBuilder.placeholder) {
                storage.items[index] = BundleBuilder.placeholder
                storage.modified = true
            }
            nextCalled = false
            index--
        } else {
            throw IllegalStateException("You must call next() before you can remove an element")
        }
    }
}
