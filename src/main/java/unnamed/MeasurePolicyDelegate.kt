/*
 * Adapts a MultiContentMeasurePolicy to the single-list MeasurePolicy interface, so it can be used
 * wherever a MeasurePolicy is required. Each of the five measuring calls ignores the measurables
 * list it is given. It forwards the scope, a list obtained from that scope, and the size or
 * constraints unchanged. Equality and hash code depend only on the wrapped policy.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

// Passes every call on with the scope's children instead of the flat list it receives.
class MeasurePolicyDelegate(
    val measurePolicy: MultiContentMeasurePolicy
) : MeasurePolicy {
    /**
     * Two delegates around equal policies compare equal, even when they are distinct wrapper
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurePolicyDelegate) return false
        return measurePolicy == other.measurePolicy
    }

    /**
     * Hashes the same field that equals compares, which keeps the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return measurePolicy.hashCode()
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return measurePolicy.maxIntrinsicHeight(scope, androidx.compose.ui.node.j.a(scope), width)
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return measurePolicy.maxIntrinsicWidth(scope, androidx.compose.ui.node.j.a(scope), height)
    }

    override fun measure_3p2s80s(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        return measurePolicy.measure_3p2s80s(scope, androidx.compose.ui.node.j.a(scope), constraints)
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return measurePolicy.minIntrinsicHeight(scope, androidx.compose.ui.node.j.a(scope), width)
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return measurePolicy.minIntrinsicWidth(scope, androidx.compose.ui.node.j.a(scope), height)
    }

    override fun toString(): String {
        // The text names MultiContentMeasurePolicyImpl, not this class.
        return "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
    }
}
