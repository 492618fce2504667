/*
 * Immutable hash map keyed by StateFlowBuilder with ValueHolder7 values, stored in a TrieNode
 * tree. Lookups reject keys or values of other types before they reach the parent class.
 * createRequest returns a new map that wraps the tree returned by put. Builder gives a mutable
 * view seeded from a map, and build wraps its current node in a new map only when that node
 * differs from the last one built.
 */
package unnamed

class PersistentMap(root: TrieNode, size: Int) : PersistentMap2(root, size), ImageGenerationApi {

    override fun <T> resolve(pdf: StateFlowBuilder): T {
        return CoroutineContextUtils2.resolveValue(this, pdf)
    }

    override fun newBuilder(): PersistentHashMapBuilder {
        val builder = Builder(this)
        // lastBuilt starts as this map, so a build with no edits returns this same instance.
        builder.lastBuilt = this
        return builder
    }

    override fun builder(): Builder {
        val builder = Builder(this)
        builder.lastBuilt = this
        return builder
    }

    override operator fun containsKey(key: Any?): Boolean {
        if (key !is StateFlowBuilder) {
            return false
        }
        return super.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        if (value !is ValueHolder7<*>) {
            return false
        }
        return super.containsValue(value)
    }

    override operator fun get(key: Any?): ValueHolder7<*>? {
        if (key !is StateFlowBuilder) {
            return null
        }
        return super.get(key) as ValueHolder7<*>?
    }

    override fun getOrDefault(key: Any?, defaultValue: ValueHolder7<*>?): ValueHolder7<*>? {
        if (key !is StateFlowBuilder) {
            return defaultValue
        }
        return super.getOrDefault(key, defaultValue) as ValueHolder7<*>?
    }

    override fun createRequest(pdf: StateFlowBuilder, value: ValueHolder7<*>): PersistentMap {
        // put returns null when the tree is unchanged, and then the same instance comes back.
        // Otherwise size grows by one only for a new key: a size of 3 stays 3 when a value is
        // replaced and becomes 4 when a key is added.
        val result = root.put(pdf, pdf.hashCode(), 0, value)
        return if (result == null) {
            this
        } else {
            PersistentMap(result.node, size + if (result.sizeIncreased) 1 else 0)
        }
    }

    class Builder(persistentMap: PersistentMap2) : PersistentHashMapBuilder(persistentMap) {

        lateinit var lastBuilt: PersistentMap

        override fun containsKey(key: Any?): Boolean {
            if (key !is StateFlowBuilder) {
                return false
            }
            return super.containsKey(key)
        }

        override fun containsValue(value: Any?): Boolean {
            if (value !is ValueHolder7<*>) {
                return false
            }
            return super.containsValue(value)
        }

        override operator fun get(key: Any?): ValueHolder7<*>? {
            if (key !is StateFlowBuilder) {
                return null
            }
            return super.get(key) as ValueHolder7<*>?
        }

        override fun getOrDefault(key: Any?, defaultValue: ValueHolder7<*>?): ValueHolder7<*>? {
            if (key !is StateFlowBuilder) {
                return defaultValue
            }
            return super.getOrDefault(key, defaultValue) as ValueHolder7<*>?
        }

        override fun remove(key: Any?): ValueHolder7<*>? {
            if (key !is StateFlowBuilder) {
                return null
            }
            return super.remove(key) as ValueHolder7<*>?
        }

        override fun build(): PersistentMap {
            var persistentMap = lastBuilt
            // The identity check lets an unedited builder return the previous map. After edits, a
            // new ownership token is set before currentNode is wrapped, and lastBuilt is updated
            // so repeated builds with no further edits return that same map.
            if (currentNode !== persistentMap.root) {
                ownership = MathUtils2()
                persistentMap = PersistentMap(currentNode, size)
            }
            lastBuilt = persistentMap
            return persistentMap
        }
    }

    companion object {
        val EMPTY2 = PersistentMap(TrieNode.EMPTY, 0)
    }
}
