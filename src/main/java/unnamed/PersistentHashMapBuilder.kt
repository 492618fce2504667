/*
 * Builds a mutable map on top of a persistent hash trie. Each mutation replaces currentNode with
 * the node returned by a TrieNode operation, and the builder passes itself in so the operation can
 * report back through previousValue and size. build wraps currentNode in a new PersistentMap2 only
 * when it differs from the last built root, and otherwise returns that root unchanged.
 */
package unnamed

class PersistentHashMapBuilder<K, V>(
    var root: PersistentMap2<K, V>
) : AbstractViewMap<K, V>(), ImmutableMap.Builder<K, V> {

    var previousValue: V? = null
    var ownership: MathUtils2 = MathUtils2()
    var currentNode: TrieNode<K, V> = root.root
    var modCount: Int = 0
    override var size: Int = root.size

    override fun build(): PersistentMap2<K, V> {
        // An identity comparison is enough here: a map that no mutation has touched keeps the same
        // node, so repeated build calls return one instance.
        if (currentNode !== root.root) {
            // A new ownership object is installed before the built map is returned, so edits made
            // after build do not reuse the ownership that the returned map's nodes were made
            // under.
            ownership = MathUtils2()
            root = PersistentMap2(currentNode, size)
        }
        return root
    }

    /**
     * Every size change goes through this method, so modCount goes up by one for each change.
     */
    fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    // ---- Map mutation (delegates to shared TrieNode) ----

    override fun clear() {
        currentNode = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        val h = key.hashCode()
        return currentNode.contains(h, 0, key)
    }

    override fun get(key: K): V? {
        val h = key.hashCode()
        @Suppress("UNCHECKED_CAST")
        return currentNode.get(h, 0, key) as V?
    }

    override fun put(key: K, value: V): V? {
        // Cleared first because the node operation sets it only when an existing value is
        // replaced; without the reset, a value left by an earlier call would be returned for a new
        // key.
        previousValue = null
        val h = key.hashCode()
        currentNode = currentNode.put(h, key, value, 0, this)
        return previousValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Only persistent maps and builders take the trie-merge path, and a builder is built first
        // so that its root can be merged. Any other Map falls back to entry-by-entry insertion in
        // super.putAll.
        val other = from as? PersistentMap2<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (other != null) {
            val counter = CounterHolder()
            counter.count = 0
            val oldSize = size
            currentNode = currentNode.putAll(other.root, 0, counter, this)
            // counter counts the keys found in both maps. For example, oldSize 5, other.size 3 and
            // one shared key give 5 + 3 - 1 = 7.
            val newSize = oldSize + other.size - counter.count
            if (oldSize != newSize) updateSize(newSize)
            return
        }
        super.putAll(from)
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        val h = key.hashCode()
        // This relies on removeEntry lowering size through the builder when a matching entry is
        // removed; a null node means the map is now empty.
        currentNode = currentNode.removeEntry(h, key, value, 0, this)
            ?: TrieNode.EMPTY
        return oldSize != size
    }

    override fun remove(key: K): V? {
        previousValue = null
        val h = key.hashCode()
        currentNode = currentNode.removeKey(h, key, 0, this)
            ?: TrieNode.EMPTY
        return previousValue
    }
}
