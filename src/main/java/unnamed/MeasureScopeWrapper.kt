/*
 * Adapts a layout node to both the approach-measure and measure scopes. Most unit conversions,
 * font scale and layout direction forward to node, while floatToDp and dpToPx compute from
 * node.density. One layout overload hands off to node, and the other builds its LayoutResult
 * locally and defers placement until placeChildren.
 */
package unnamed

class MeasureScopeWrapper(
    val node: androidx.compose.ui.node.d,
    var approachModifier: ApproachLayoutModifier,
) : ApproachMeasuringScope, MeasuringScope {
    var needsMeasure: Boolean = false

    override fun toSize(dpSize: Long): Long = node.A(dpSize)

    override fun textUnitToPx(value: Long): Float = node.I(value)

    override fun intToDp(value: Int): Float = node.T0(value)

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentKey, Int>,
        placementBlock: PlaceableNode.PlacingScope.() -> Unit,
    ): LayoutResult = node.j1(width, height, alignmentLines, null, placementBlock)

    /**
     * With density 2.0, floatToDp(10f) gives 5 and dpToPx(5f) gives 10, so the two are inverses.
     */
    override fun floatToDp(value: Float): Float = value / node.density

    override fun dpToSp(value: Float): Long = node.V(value)

    override val fontScale: Float
        get() = node.W0()

    override fun dpToPx(value: Float): Float = node.density * value

    /**
     * Fixed to false: this scope never reports a lookahead pass.
     */
    override val isLookingAhead: Boolean
        get() = false

    override val density: Float get() = node.density

    override val layoutDirection: LayoutDirectionMode
        get() = node.u.z

    override fun roundToPx(value: Float): Int = node.j0(value)

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentKey, Int>,
        rulers: (RulerPlacementScope.() -> Unit)?,
        placementBlock: PlaceableNode.PlacingScope.() -> Unit,
    ): LayoutResult {
        // Each dimension has to fit in 24 bits
        if ((width and -0x1000000) != 0 || (height and -0x1000000) != 0) {
            // The mask -0x1000000 keeps the top eight bits, so any set bit means the value is at
            // least 16777216 or negative. For example, 16777215 passes while 16777216 and -1 are
            // rejected.
            throwIllegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.")
        }
        // The result only stores the values; nothing is placed until placeChildren runs
        // placementBlock with node.p as its receiver.
        return object : LayoutResult {
            override val width = width
            override val height = height
            override val alignmentLines = alignmentLines
            override val rulers = rulers

            override fun placeChildren() {
                placementBlock(node.p)
            }
        }
    }

    override fun textUnitToDp(value: Long): Float = node.p0(value)

    override fun toDpSize(size: Long): Long = node.p1(size)

    override fun floatToSp(value: Float): Long = node.z(value)
}
