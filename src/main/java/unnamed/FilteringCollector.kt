/*
 * Forwards each window layout update to the wrapped collector as only its folding features,
 * dropping every other kind of display feature.
 */
package unnamed

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T : WindowLayoutInfo>(
    private val upstream: FlowCollector<List<FoldingFeature>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value.displayFeatures.filterIsInstance<FoldingFeature>())
    }
}
