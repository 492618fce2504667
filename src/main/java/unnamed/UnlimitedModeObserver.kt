/*
 * Follows the stored unlimited-mode flag and, whenever an emitted value differs from the view
 * model's current state, calls k(null) on viewModel.unlimitedModeJob and stores a newly started
 * job in its place.
 */
package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

class UnlimitedModeObserver(
    private val viewModel: ImageGeneratorFragmentViewModel
) {

    /**
     * Suspends for as long as the flag flow keeps emitting.
     */
    suspend fun observeUnlimitedModeChanges() {
        bod.i(viewModel.settings.unlimitedModeStore.observeEnabled())
            .collect(UnlimitedModeCollector(viewModel))
    }

    /** Restarts the unlimited-mode job whenever the emitted flag differs from the current state. */
    private class UnlimitedModeCollector(
        private val viewModel: ImageGeneratorFragmentViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A null unlimitedMode counts as disabled, so a first true restarts the job while a
            // first false does nothing.
            if (value != (viewModel.state.unlimitedMode?.isEnabled ?: false)) {
                viewModel.unlimitedModeJob?.k(null)
                viewModel.unlimitedModeJob = a11.c(ci7.G(viewModel), null, null, je6(viewModel, null), 3)
            }
        }
    }
}
