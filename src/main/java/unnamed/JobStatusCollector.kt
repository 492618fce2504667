/*
 * Collects the view model's user-session changes through debounce with 500 and runs a
 * JobStatusPoller on each change that gets through, so a burst of changes leads to fewer access
 * checks.
 */
package unnamed

import com.daltarel.freepik.features.create.presentation.ui.CreateFragmentViewModel
import kotlinx.coroutines.CoroutineScope

class JobStatusCollector(private val viewModel: CreateFragmentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollection.collectWith(
            ImageGeneratorUtils.debounce(viewModel.userSession.changes, 500L),
            JobStatusPoller(viewModel)
        )
    }
}
