/*
 * Refreshes the detail view model's comment repository. The caller must run it from a coroutine.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel

class OnCreationDeletedCoroutine(private val viewModel: CreationDetailViewModel) {
    suspend fun run() {
        viewModel.commentRepository.refresh()
    }
}
