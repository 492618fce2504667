/*
 * Base for wrappers whose equality and hash depend only on the wrapped value.
 */
package unnamed

abstract class ValueWrapper3<out V : Any>(
    open val value: V,
) {
    private val attributes = LinkedHashMap<Any, Any>()

    final override fun equals(other: Any?): Boolean =
        this === other || other is ValueWrapper3<*> && value == other.value

    final override fun hashCode(): Int = value.hashCode()
}
