/*
 * Keeps one lazily created listener set per thread and wraps calculations as derived values.
 */
package unnamed

object CacheHolder {
    val POOL_KEY = ItemBinding(23)
    val POOL_KEY_2 = ItemBinding(23)

    fun pool(): ListenerSet2<Startable> {
        var result = POOL_KEY_2.currentValue() as ListenerSet2<Startable>?
        if (result == null) {
            result = ListenerSet2(arrayOf<Startable>())
            POOL_KEY_2.setValueForCurrentThread(result)
        }
        return result
    }

    fun <T> derivedValueOf(calculation: () -> T): DerivedValue<T> =
        DerivedValue(calculation, null)
}
