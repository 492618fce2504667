package unnamed

/**
 * A list row that takes the whole width of a grid (all its spans) rather than one cell.
 */
interface FullWidthItem
