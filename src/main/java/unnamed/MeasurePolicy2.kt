/*
 * Declares a measure policy whose measure works against a LayoutNodeProvider, plus default
 * intrinsic-size methods built on top of it. Each intrinsic method wraps every child in an
 * IntrinsicMeasurableSize tagged Min or Max and Width or Height. It then builds constraints from
 * the given size, runs measure through a MeasureScopeAdapter for the intrinsic scope and its
 * layout direction, and returns one side of the result. Implementers only need measure; overriding
 * an intrinsic method replaces this full measure pass.
 */
package unnamed

import java.util.ArrayList
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

interface MeasurePolicy2 {

    /**
     * constraints is a packed Long produced by Constraints2.create, and the returned MeasureResult
     * supplies the size read by the intrinsic methods.
     */
    fun measure(nodeProvider: LayoutNodeProvider, measurables: List<Measurable>, constraints: Long): MeasureResult

    /**
     * The min and max versions differ only in the IntrinsicBound passed to each wrapper. Both pass
     * an empty child list through unchanged.
     */
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val arrayList = ArrayList<IntrinsicMeasurableSize>(measurables.size)
        val size = measurables.size
        for (i in 0 until size) {
            val measurable = measurables[i]
            arrayList.add(
                IntrinsicMeasurableSize(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 0.toByte())
            )
        }
        // For width queries, the given height goes in the fourth argument and the others are 0.
        val constraintsB = Constraints2.create(
            0,
            0,
            0,
            height,
            7
        )
        val nodeLock = measure(
            MeasureScopeAdapter(scope, scope.layoutDirection),
            arrayList,
            constraintsB
        )
        // The intrinsic answer is the width of a full measure pass, so its cost equals one measure
        // call.
        return (nodeLock.width)
    }

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val arrayList = ArrayList<IntrinsicMeasurableSize>(measurables.size)
        val size = measurables.size
        for (i in 0 until size) {
            val measurable = measurables[i]
            arrayList.add(
                IntrinsicMeasurableSize(
                    measurable,
                    IntrinsicBound.Min,
                    IntrinsicDimension.Height, 0.toByte()
                )
            )
        }
        // For height queries, the given width goes in the second argument instead.
        val constraintsB = Constraints2.create(
            0,
            width,
            0,
            0,
            13
        )
        val nodeLock = measure(
            MeasureScopeAdapter(scope, scope.layoutDirection),
            arrayList,
            constraintsB
        )
        return (nodeLock.height)
    }

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val arrayList = ArrayList<IntrinsicMeasurableSize>(measurables.size)
        val size = measurables.size
        for (i in 0 until size) {
            val measurable = measurables[i]
            arrayList.add(
                IntrinsicMeasurableSize(
                    measurable,
                    IntrinsicBound.Max,
                    IntrinsicDimension.Width, 0.toByte()
                )
            )
        }
        val constraintsB = Constraints2.create(
            0,
            0,
            0,
            height,
            7
        )
        val nodeLock = measure(
            MeasureScopeAdapter(scope, scope.layoutDirection),
            arrayList,
            constraintsB
        )
        return (nodeLock.width)
    }

    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val arrayList = ArrayList<IntrinsicMeasurableSize>(measurables.size)
        val size = measurables.size
        for (i in 0 until size) {
            val measurable = measurables[i]
            arrayList.add(
                IntrinsicMeasurableSize(
                    measurable,
                    IntrinsicBound.Max,
                    IntrinsicDimension.Height, 0.toByte()
                )
            )
        }
        val constraintsB = Constraints2.create(
            0,
            width,
            0,
            0,
            13
        )
        val nodeLock = measure(
            MeasureScopeAdapter(scope, scope.layoutDirection),
            arrayList,
            constraintsB
        )
        return (nodeLock.height)
    }
}
