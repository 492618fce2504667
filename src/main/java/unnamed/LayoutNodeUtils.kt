package unnamed

import androidx.compose.ui.node.LayoutNode

object LayoutNodeUtils : Any() {

    val EMPTY: BaseLayoutPolicy = object : BaseLayoutPolicy() {}

    fun layoutAtNodeOffset(view: EmbeddedView, node: LayoutNode) {
        val position = node.F.c.q0(0L)
        // Packed offset: x in the high 32 bits, y in the low 32 bits
        val x = Math.round(Float.fromBits((position shr 32).toInt()))
        // Coordinates are rounded to whole pixels. For example, 10.5 becomes 11 and -10.5 becomes
        // -10.
        val y = Math.round(Float.fromBits((position and 0xFFFFFFFFL).toInt()))
        // The view keeps its measured size and is only moved to the node's offset.
        view.layout(
            x,
            y,
            view.measuredWidth + x,
            view.measuredHeight + y
        )
    }
}
