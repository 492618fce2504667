/*
 * Loads the options for the id through the view model's repository and copies them into its state
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.update

class IconDownloadOptionsLoader(private val viewModel: IconDownloadOptionsViewModel, private val id: Int){
    suspend operator fun invoke() {
        val options = viewModel.repository.loadOptions(id, viewModel.includeAll)
        viewModel.state.update { it.copy(options = options) }
    }
}
