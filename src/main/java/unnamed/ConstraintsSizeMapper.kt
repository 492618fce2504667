/*
 * Adapts a collector of Size into a collector of Constraints: each non-zero constraint becomes a
 * Size whose bounded axes carry their maximum in pixels, and the result is emitted to upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConstraintsSizeMapper<T>(val upstream: FlowCollector<Size>) : FlowCollector<Constraints> {
    override suspend fun emit(value: Constraints) {
        // Zero-sized constraints produce no size
        if (!value.isZero) {
            upstream.emit(value.toSize())
        }
    }

    private fun Constraints.toSize(): Size {
        return Size(
            width = width,
            height = height
        )
    }

    /**
     * An unbounded axis has no finite maximum to report, so it maps to Undefined.
     */
    private val Constraints.width: Dimension
        get() = when {
            hasBoundedWidth -> Dimension.Pixels(maxWidth)
            else -> Dimension.Undefined
        }

    private val Constraints.height: Dimension
        get() = when {
            hasBoundedHeight -> Dimension.Pixels(maxHeight)
            else -> Dimension.Undefined
        }
}
