package unnamed

/** Where a cell sits in its block of rows, which decides which corners are rounded. */
enum class CellType {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM,
}
