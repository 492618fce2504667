/*
 * Entry that holds the iterator's current key and value from construction; setValue writes the new
 * value into the iterator's map and into its own cached value.
 */
package unnamed

// Map entry whose value changes are written through to the backing map
internal class MutableMapEntry constructor(private val source: MapBuilderIterator<Any?, Any?>) :
    MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any? = source.current!!.key
    private var currentValue: Any? = source.current!!.value
    override val value: Any?
        get() = currentValue

    override fun setValue(newValue: Any?): Any? {
        val map = source.map
        // The write goes through only while the map's modification count still matches the
        // iterator's expected count; otherwise ParamChecks.throwConcurrentModification is called.
        if (map.readableRecord().modification == source.expectedModCount) {
            val previousValue = currentValue
            map[key] = newValue
            currentValue = newValue
            return previousValue
        }
        ParamChecks.throwConcurrentModification()
        return null
    }
}
