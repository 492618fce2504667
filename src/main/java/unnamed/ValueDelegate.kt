/*
 * A read-only property delegate that returns the value for an owner and property.
 */
package unnamed

interface ValueDelegate<T, V : Any?>
{
    fun getValue(
        thisRef: T,
        `property`: PropertyDescriptor<*>
    ): V
}
