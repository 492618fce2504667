/*
 * Receives a position, its text and whether it is now selected.
 */
package unnamed

interface SelectionCallback {
    fun onSelected(position: Int, text: String, selected: Boolean)
}
