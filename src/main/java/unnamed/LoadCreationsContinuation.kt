/*
 * Loads one page into the view model, comments when it is a subfolder and a regular page
 * otherwise; finally always removes the page from pendingPageLoads, even if loading throws.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel

internal class LoadCreationsContinuation(
    private val viewModel: CreationDetailActivityViewModel,
    private val page: Int
) {
    suspend fun invoke() {
        try {
            if (viewModel.isSubFolder) {
                viewModel.loadComments(page)
            } else {
                viewModel.loadPage(page)
            }
        } finally {
            viewModel.pendingPageLoads.remove(page)
        }
    }
}
