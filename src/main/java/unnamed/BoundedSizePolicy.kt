/*
 * Applies a minimum width and height to one wrapped child, both when measuring and when answering
 * intrinsic size queries. A NaN minimum switches that axis off. In measure, the incoming
 * constraints are rebuilt with a raised minimum, the child is measured with them, and the result
 * takes its size from the measured child. The intrinsic methods return the larger of the child's
 * own intrinsic value and the minimum that j0 yields.
 */
package unnamed

class BoundedSizePolicy : gx7.c(), y47 {
    /**
     * A value of 0 leaves the incoming minimum as it is, because the resolved minimum is then 0.
     */
    var minWidthDp = 0f
    var minHeightDp = 0f

    override fun kq7.measure(
        measurable: hq7,
        constraints: of2
    ): jq7 {
        // A minimum is only applied when the incoming minimum is zero, and never exceeds the maximum
        val resolvedMinWidth = if (!minWidthDp.isNaN() && constraints.j == 0) {
            // For example, if j0 gives 400 and the maximum is 300, the minimum becomes 300, so the
            // child is never forced past the allowed maximum. A negative result clamps to 0.
            minOf(j0(minWidthDp).coerceAtLeast(0), constraints.h)
        } else {
            constraints.j
        }
        val resolvedMinHeight = if (!minHeightDp.isNaN() && constraints.i == 0) {
            minOf(j0(minHeightDp).coerceAtLeast(0), constraints.g)
        } else {
            constraints.i
        }
        val wrappedConstraints = rf2.a(
            resolvedMinWidth,
            constraints.h,
            resolvedMinHeight,
            constraints.g
        )
        val placeable = measurable.g0(wrappedConstraints)
        return U(placeable.a_4, placeable.b, emptyMap()) {
            placeable.p(this)
        }
    }

    override fun maxIntrinsicWidth(
        scope: gu6,
        measurable: fu6,
        height: Int
    ): Int {
        val wrapped = measurable.f0(height)
        val minWidth = if (minWidthDp.isNaN()) 0 else scope.j0(minWidthDp)
        // For example, a child reporting 40 against a minimum of 64 yields 64, while a child
        // reporting 80 yields 80.
        return if (wrapped < minWidth) minWidth else wrapped
    }

    override fun minIntrinsicWidth(
        scope: gu6,
        measurable: fu6,
        height: Int
    ): Int {
        val wrapped = measurable.Z(height)
        val minWidth = if (minWidthDp.isNaN()) 0 else scope.j0(minWidthDp)
        return if (wrapped < minWidth) minWidth else wrapped
    }

    override fun maxIntrinsicHeight(
        scope: gu6,
        measurable: fu6,
        width: Int
    ): Int {
        val wrapped = measurable.w(width)
        val minHeight = if (minHeightDp.isNaN()) 0 else scope.j0(minHeightDp)
        return if (wrapped < minHeight) minHeight else wrapped
    }

    override fun minIntrinsicHeight(
        scope: gu6,
        measurable: fu6,
        width: Int
    ): Int {
        val wrapped = measurable.T(width)
        val minHeight = if (minHeightDp.isNaN()) 0 else scope.j0(minHeightDp)
        return if (wrapped < minHeight) minHeight else wrapped
    }
}
