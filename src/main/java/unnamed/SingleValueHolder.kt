/*
 * Holds a single ContextHolder4 value as a read-only property.
 */
package unnamed

class SingleValueHolder(
    val value: ContextHolder4,
)
