/*
 * Holds a LinkedHashMap of unspecified key and value types, which keeps its insertion order.
 */
package unnamed

class LinkedMapHolder(
    val entries: LinkedHashMap<*, *>
)
