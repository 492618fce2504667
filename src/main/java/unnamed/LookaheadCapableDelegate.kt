/*
 * Holds the position and measure result for lookaheadNode and answers layout queries from them,
 * passing density, layout direction and parent links through to that node. setMeasureResult must
 * store a result before P0 or placement runs, because P0 throws until one exists. y0 then stores
 * the position and places children from that result. Alignment lines of the last result are cached
 * in oldAlignmentLines so that changes can be detected.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.f
import androidx.compose.ui.node.j
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.LayoutDirection

abstract class LookaheadCapableDelegate(val lookaheadNode: j) : f(), Measurable {
    private var position: IntOffset2 = IntOffset2.Zero
    internal val onPlacedListeners = mutableVectorOf<OnPlacedListener>()

    private var measureResult: MeasureResult? = null

    var oldAlignmentLines: LinkedHashMap<Any, Int>? = null

    final override fun N0(): Boolean = measureResult != null

    final override fun O0(): LayoutNode = lookaheadNode.u

    final override fun e(): Any? = lookaheadNode.e()

    final override fun P0(): MeasureResult =
        measureResult ?: throw failWithMessage("LookaheadDelegate has not been measured yet when " +
                "measureResult is requested.")

    final override fun R0(): IntOffset2 = position

    /**
     * Notifies only on an actual change. When o is false it then calls I0 with the current result,
     * which throws if nothing has been measured yet.
     */
    fun setPosition(value: IntOffset2) {
        if (position != value) {
            position = value
            lookaheadNode.u.F().q?.I0()
            f.b1(lookaheadNode)
        }
        if (!o) {
            I0(P0())
        }
    }

    final override fun L0(): AbstractLookaheadCapableWrappedLayout = lookaheadAlignmentLines

    final override fun Q0(): f? = lookaheadNode.y?.B1()

    final override fun M0(): f? = lookaheadNode.x?.B1()

    final override fun b0(): Boolean = true

    final override val density: Float
        get() = lookaheadNode.density

    final override fun W0(): Float = lookaheadNode.W0()

    final override val layoutDirection: LayoutDirection
        get() = lookaheadNode.u.z

    fun setMeasureResult(value: MeasureResult?) {
        // The size is packed with the width in the high and the height in the low 32 bits
        if (value != null) {
            val width = value.width
            // Width 3 and height 2 give 0x0000000300000002; masking the height keeps a negative
            // value from filling the high bits.
            A0(value.height.toLong() and 0xffffffffL or (width.toLong() shl 32))
        } else {
            A0(0L)
        }
        // Lines are compared only for a new non-null result. The cached map is refreshed, reusing
        // the same LinkedHashMap, when either side has lines and they differ.
        if (measureResult != value && value != null) {
            val oldLines = oldAlignmentLines
            if ((oldLines != null && oldLines.isNotEmpty() || value.alignmentLines.isNotEmpty()) &&
                value.alignmentLines != oldAlignmentLines
            ) {
                lookaheadNode.u.F().q!!.s.g()
                val lines = oldAlignmentLines ?: LinkedHashMap<Any, Int>().also {
                    oldAlignmentLines = it
                }
                lines.clear()
                lines.putAll(value.alignmentLines)
            }
        }
        measureResult = value
    }

    final override fun y0(
        position: IntOffset2,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        setPosition(position)
        if (n) return
        placeChildren()
    }

    final override fun e1() {
        y0(position, 0.0f, null)
    }

    /**
     * Walks up through each parent delegate, adding its offset unless l is set and
     * considerAnimation is true. anotherCoordinator must be this delegate or one of its ancestors,
     * since reaching the top fails on the non-null assertions.
     */
    fun positionRelativeTo(anotherCoordinator: LookaheadCapableDelegate, considerAnimation: Boolean): IntOffset2 {
        var pos = IntOffset2.Zero
        var wrapper: LookaheadCapableDelegate = this
        while (wrapper != anotherCoordinator) {
            if (!wrapper.l || !considerAnimation) {
                pos += wrapper.position
            }
            wrapper = wrapper.lookaheadNode.y!!.B1()!!
        }
        return pos
    }

    open fun placeChildren() {
        P0().placeChildren()
    }

    internal val lookaheadAlignmentLines: LookaheadCapableWrappedLayout =
        LookaheadCapableWrappedLayout(this)

    /**
     * Rebuilds a packed value from a and b in the same high/low layout that setMeasureResult
     * passes to A0.
     */
    val measuredSize: Long
        get() = (a.toLong() shl 32) or (b.toLong() and 0xffffffffL)
}
