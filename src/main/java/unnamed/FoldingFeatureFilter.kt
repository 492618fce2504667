/*
 * Adapts a flow collector so that each WindowLayoutInfo it receives is cut down to its
 * FoldingFeature entries before being passed on.
 */
package unnamed

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

class FoldingFeatureFilter<T>(val upstream: FlowCollector<T>) :
    FlowCollector<WindowLayoutInfo> {

    /**
     * The filtered list is emitted even when it is empty.
     */
    override suspend fun emit(value: WindowLayoutInfo) =
        upstream.emit(
            value.displayFeatures
                .filter { it is FoldingFeature } as T
        )

}
