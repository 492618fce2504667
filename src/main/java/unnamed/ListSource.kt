/*
 * Contract for a source that reports an item count per iteration and loads items at an index.
 */
package unnamed

interface ListSource {
    fun getItemCount(iteration: Int): Int
    fun loadItems(builder: SuspendFunction2<*, *, *>, index: Int): List<*>
}
