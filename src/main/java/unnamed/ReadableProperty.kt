/*
 * Property descriptor readable through get or by calling it directly.
 */
package unnamed

interface Item<V> : PropertyDescriptor<V>, () -> V {
    fun get(): V

    fun getGetter()
}
