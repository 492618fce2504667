/*
 * Collects the view model's reach-tracking flow with ReachTrackingScoreCollector, suspending until
 * that flow completes.
 */
package unnamed

import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel

class ObserveReachTrackingScore(
    private val viewModel: MainActivityViewModel
) {
    suspend fun observe() {
        viewModel.reachTrackingSource.observe().collect(ReachTrackingScoreCollector(viewModel))
    }
}
