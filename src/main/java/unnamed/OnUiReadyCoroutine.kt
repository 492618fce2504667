package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OnUiReadyCoroutine(
    private val viewModel: ImageGenerationOptionsViewModel
) {
    /**
     * Starts all the loads in parallel; the unlimited mode and options list are set only after
     * every job has finished.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val effectsJob = coroutineScope.async { EffectsJobCoroutine(viewModel)() }
        val stylesJob = coroutineScope.async { StylesJobCoroutine(viewModel)() }
        val unlimitedEnabledJob = coroutineScope.async { UnlimitedEnabledCoroutine(viewModel)() }
        val unlimitedStatusJob = coroutineScope.async { UnlimitedStatusJobCoroutine(viewModel)() }
        // The model families, whose ratios and rules the list reads (familyGroups).
        val aiModesJob = coroutineScope.async { viewModel.loadAiModes() }
        effectsJob.join()
        stylesJob.await()
        aiModesJob.await()
        unlimitedStatusJob.await()
        // The cast throws if the evaluation returns anything but a Boolean.
        val res = unlimitedEnabledJob.await() as Boolean
        viewModel.updateUnlimitedMode(viewModel.resolveUnlimitedFlag(res))
        viewModel.prepareOptionsList()
    }

}
