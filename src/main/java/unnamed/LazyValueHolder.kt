/*
 * Holds one shared LazyValueProvider built from SessionFactory and 0.
 */
package unnamed

object LazyValueHolder {
    val lazyValue = LazyValueProvider(SessionFactory, 0)
}
