/*
 * Works out the column widths of a fixed-width vertical grid and the x offset of each column. The
 * span strategy turns the width and the spacing into sizes. The arrangement then writes each
 * column's start offset into a positions array. The result is reused as long as both the
 * constraints and the density are unchanged.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Caches the computed cell sizes and positions until the constraints or the density change.
 */
class LazyVerticalGridMeasurePolicy(private val spanConfig: ComposeLambda) :
    BitmapSizeProvider {
    private var density = 0f
    private var cachedResult: ChipsHolder? = null
    private var lastConstraints = Constraints()

    override fun create(scope: MeasureInput, constraints: Constraints): ChipsHolder {
        // The cache is hit only when both keys match the last call. A change in either one, such
        // as a rotation that alters maxWidth, recomputes everything.
        if (cachedResult != null && lastConstraints == constraints && density == scope.density.density) {
            return cachedResult!!
        }

        lastConstraints = constraints
        density = scope.density.density

        val (chunkSizeStrategy, arrangement) = spanConfig

        // An unbounded width cannot be divided into columns, so measuring fails with an
        // IllegalArgumentException.
        require(constraints.maxWidth != Constraints.Infinity) {
            "LazyVerticalGrid's width should be bound by parent."
        }
        val gridWidth = constraints.maxWidth

        val spacing: Int = scope.run {
            arrangement.spacing.roundToPx()
        }
        val crossAxisSizes = chunkSizeStrategy.computeSizes(
            scope,
            gridWidth,
            spacing
        ).toIntArray()
        // Starts zero-filled; arrange fills in each column's start offset in place, so it must
        // have one slot per size.
        val positions = IntArray(crossAxisSizes.size) { 0 }
        // The direction is fixed to left-to-right here, whatever the scope's own direction is.
        arrangement.arrange(
            scope,
            gridWidth,
            crossAxisSizes,
            LayoutDirection.Ltr,
            positions
        )
        return ChipsHolder(crossAxisSizes, positions).also { cachedResult = it }
    }
}
