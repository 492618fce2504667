/*
 * Supplies list items by index; only size and bindItem lack defaults.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ItemSource {
    fun size(): Int
    fun getItem(index: Int): Any? = null
    fun indexOf(item: Any): Int = -1
    fun createItem(index: Int): Any = DefaultItemKey(index)

    @Composable
    fun bindItem(index: Int, item: Any)
}
