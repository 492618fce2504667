/*
 * Compares two items for sameness and gives each item an integer type.
 */
package unnamed

interface DiffCallback {
    fun areItemsSame(oldItem: Any, newItem: Any): Boolean
    fun getItemType(item: Any): Int
}
