package unnamed

/**
 * Defines the contract for handling item selection.
 */
interface SelectionHandler {
    /**
     * Checks whether the item at the specified position is currently selected.
     *
     * @param position The position of the item to check.
     * @return True if the item at [position] is selected, otherwise false.
     */
    fun isSelected(position: Int): Boolean

    /**
     * Clears the current selection.
     */
    fun clearSelection()
}
