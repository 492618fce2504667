/*
 * Derives all four intrinsic sizes from the one measure method. Each wraps the measurables so they
 * report the min or max width or height, runs measure with the other axis bounded, and reads one
 * side of the result.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult

interface IntrinsicMeasurePolicy2 {
    fun measure(
        scope: MeasureSpec,
        measurables: List<FrameSource>,
        constraints: Long,
    ): MeasureResult

    /**
     * For example, minIntrinsicWidth at height 100 measures under a maximum height of 100 and
     * returns the resulting width; the scope is wrapped to keep its layout direction.
     */
    fun minIntrinsicWidth(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        height: Int,
    ): Int =
        measure(
            DelegatingMeasureScope(scope, scope.layoutDirection),
            measurables.map { IntrinsicMeasurableWrapper(it, MinMax.Min, WidthHeight.Width) },
            constraintsOf(maxHeight = height)
        )
            .width

    fun minIntrinsicHeight(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        width: Int,
    ): Int =
        measure(
            DelegatingMeasureScope(scope, scope.layoutDirection),
            measurables.map { IntrinsicMeasurableWrapper(it, MinMax.Min, WidthHeight.Height) },
            constraintsOf(maxWidth = width)
        )
            .height

    fun maxIntrinsicWidth(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        height: Int,
    ): Int =
        measure(
            DelegatingMeasureScope(scope, scope.layoutDirection),
            measurables.map { IntrinsicMeasurableWrapper(it, MinMax.Max, WidthHeight.Width) },
            constraintsOf(maxHeight = height)
        )
            .width

    /**
     * The height variants bound the width instead and return the result's height.
     */
    fun maxIntrinsicHeight(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        width: Int,
    ): Int =
        measure(
            DelegatingMeasureScope(scope, scope.layoutDirection),
            measurables.map { IntrinsicMeasurableWrapper(it, MinMax.Max, WidthHeight.Height) },
            constraintsOf(maxWidth = width)
        )
            .height
}
