/*
 * Presents a ParamMap's values as a collection that writes through to the map. Size, emptiness,
 * membership and iteration read the map directly, while clear, remove, removeAll and retainAll
 * change it. add and addAll always throw, since a value alone cannot form an entry. remove,
 * removeAll and retainAll each call ensureMutable before touching the map.
 */
package unnamed

internal class MapValuesView<V:kotlin.Any>(private val `map`: ParamMap<*, V>) : AbstractValuesView<V>() {
    public override val size: Int
        public get() = `map`.size

    public override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    public override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    public override fun clear() {
        `map`.clear()
    }

    public override operator fun contains(element: V): Boolean = `map`.containsValue(element = element)

    public override fun isEmpty(): Boolean = `map`.isEmpty()

    public override operator fun iterator(): Iterator<V> = ParamMap.ValueIterator(parent = `map`)

    public override fun remove(element: V): Boolean {
        `map`.ensureMutable()
        // Removes a single entry found through indexOfValue; a negative index means no match and
        // leaves the map unchanged.
        val index: Int = `map`.indexOfValue(value = element)
        if (index < 0) return false
        `map`.removeAt(index = index)
        return true
    }

    public override fun removeAll(elements: Collection<V>): Boolean {
        `map`.ensureMutable()
        return super.removeAll(elements = elements)
    }

    public override fun retainAll(elements: Collection<V>): Boolean {
        `map`.ensureMutable()
        return super.retainAll(elements = elements)
    }
}
