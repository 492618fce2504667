package unnamed

/**
 * Listener for an action on an item at a given position.
 */
interface ItemActionListener2 {
    /**
     * Called when an action occurs on an item.
     *
     * @param segment The item on which the action occurred.
     * @param position The position of the item.
     */
    fun onItemAction(segment: Segment<*>, position: Int)
}
