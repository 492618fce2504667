package unnamed

/** The handles of the editor's resize frame, clockwise from the top-left corner. */
enum class DragHandle {
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    RIGHT,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    LEFT;

    /** True for the handles that move the left edge. */
    fun isLeftEdge(): Boolean = this == TOP_LEFT || this == LEFT || this == BOTTOM_LEFT

    /** True for the handles that move the top edge. */
    fun isTopEdge(): Boolean = this == TOP_LEFT || this == TOP || this == TOP_RIGHT
}
