package unnamed

import java.util.Arrays

class ReadOnlyArrayCollection<T>(
    val items: Array<out T>,
    val readOnly: Boolean
) : Collection<T> {
    override val size: Int get() = items.size

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun contains(element: T): Boolean = element in items

    override fun iterator(): Iterator<T> = items.iterator()

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { it in items }

    // The backing array is only handed out as-is when it is already a plain Object[]
    @Suppress("UNCHECKED_CAST")
    fun toArray(): Array<Any?> =
        if (readOnly && items.javaClass == Array<Any?>::class.java) items as Array<Any?>
        else Arrays.copyOf(items, items.size, Array<Any?>::class.java)
}
