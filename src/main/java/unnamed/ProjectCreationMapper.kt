/*
 * Copies left, top, right and bottom onto start, top, end and bottom, without regard to layout
 * direction.
 */
package unnamed

fun toInsetsValues(insets: Insets2) = InsetsValues(
    insetStart = insets.left,
    insetTop = insets.top,
    insetEnd = insets.right,
    insetBottom = insets.bottom,
)
