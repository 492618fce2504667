package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * A [PlacementPolicy] that adds nothing of its own.
 */
val emptyPolicy = object : PlacementPolicy() {}

/**
 * Lays out [holder] at the root position of [node]'s coordinator, keeping its measured size.
 */
fun placeNode(holder: ViewHolderState, node: LayoutNode) {
    // Packed position: x in the high 32 bits, y in the low 32 bits.
    val position = node.F.c.q0(0L)
    // The 32 bits are reinterpreted as a float, then rounded to the nearest int, e.g. 10.6 gives
    // 11.
    val x = Math.round(Float.fromBits((position shr 32).toInt()))
    val y = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
    // Right and bottom add the measured size, so the size is kept, e.g. x 11 and width 100 give
    // right 111.
    holder.layout(
        x,
        y,
        holder.measuredWidth + x,
        holder.measuredHeight + y,
    )
}
