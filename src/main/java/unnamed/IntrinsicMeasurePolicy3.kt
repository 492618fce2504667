/*
 * Derives the four intrinsic sizes from a single measure call. Each method wraps the child in an
 * adapter tagged with min or max and with width or height, and it limits only the axis it was
 * given. It then passes the scope, together with its layout direction, to measure and reads the
 * other axis from the outcome. Implementers supply only measure.
 */
package unnamed

/**
 * Computes intrinsic sizes by measuring with constraints bounded by the given width or height.
 */
interface IntrinsicMeasurePolicy3 : ModifierChain.Link {

    fun minIntrinsicHeight(scope: androidx.compose.ui.node.f, measurable: IntrinsicSource, width: Int): Int {
        val adapter = DefaultIntrinsicAdapter(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, 1.toByte())
        // Width is the known axis here, so only maxWidth is set, and the intrinsic height is the
        // height that measure returns.
        val constraints = createConstraints(maxWidth = width)
        val layoutDirection = scope.layoutDirection
        return measure(IntrinsicScopeAdapter(scope, layoutDirection), adapter, constraints).height
    }

    fun maxIntrinsicWidth(scope: androidx.compose.ui.node.f, measurable: IntrinsicSource, height: Int): Int {
        val adapter = DefaultIntrinsicAdapter(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, 1.toByte())
        // Height is the known axis here, so only maxHeight is set, and the result's width is taken
        // as the intrinsic width.
        val constraints = createConstraints(maxHeight = height)
        val layoutDirection = scope.layoutDirection
        return measure(IntrinsicScopeAdapter(scope, layoutDirection), adapter, constraints).width
    }

    fun maxIntrinsicHeight(scope: androidx.compose.ui.node.f, measurable: IntrinsicSource, width: Int): Int {
        val adapter = DefaultIntrinsicAdapter(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, 1.toByte())
        val constraints = createConstraints(maxWidth = width)
        val layoutDirection = scope.layoutDirection
        return measure(IntrinsicScopeAdapter(scope, layoutDirection), adapter, constraints).height
    }

    fun minIntrinsicWidth(scope: androidx.compose.ui.node.f, measurable: IntrinsicSource, height: Int): Int {
        val adapter = DefaultIntrinsicAdapter(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 1.toByte())
        val constraints = createConstraints(maxHeight = height)
        val layoutDirection = scope.layoutDirection
        return measure(IntrinsicScopeAdapter(scope, layoutDirection), adapter, constraints).width
    }

    fun measure(scope: MeasureContext, measurable: MeasurableChild, constraints: Long): MeasureOutcome
}
