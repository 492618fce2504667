/*
 * Declares a single-method callback that receives the clicked item reference.
 */
package unnamed

fun interface ItemCallback : ItemCallbackBase {
    fun onItemClick(reference: ClickedItem)
}
