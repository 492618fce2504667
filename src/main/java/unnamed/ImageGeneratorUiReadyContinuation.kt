/*
 * Tells the view model's UI-ready handler that the UI is ready by passing true.
 */
package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

class ImageGeneratorUiReadyContinuation(
    private val viewModel: ImageGeneratorFragmentViewModel
) {
    suspend fun invokeSuspend() {
        (viewModel.uiReadyAction.handler as UiReadyHandler).onUiReady(true)
    }
}
