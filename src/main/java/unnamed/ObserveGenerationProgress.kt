/*
 * Feeds the navigator's progress updates into a GenerationProgressCollector; observe suspends
 * until that flow completes.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel
import kotlinx.coroutines.flow.buffer

class ObserveGenerationProgress(
    private val viewModel: CreationDetailActivityViewModel
) {

    suspend fun observe() {
        // buffer(-1) is Channel.CONFLATED: while the collector is busy, only the newest update is
        // kept.
        viewModel.navigator.progressUpdates.buffer(-1).collect(GenerationProgressCollector(viewModel))
    }
}
