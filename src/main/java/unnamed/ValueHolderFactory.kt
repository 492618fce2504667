/*
 * Provides a shared valueHolder built from 0 and new default-constructed holders.
 */
package unnamed

object ValueHolderFactory {

    val EMPTY: valueHolder<Any> = valueHolder(0)

    inline fun <V> create(): valueHolder<V> = valueHolder()
}
