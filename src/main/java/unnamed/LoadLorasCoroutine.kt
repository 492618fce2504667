/*
 * Loads data through the view model and writes the outcome into its mutable state. Both outcomes
 * hide the skeleton; a failure stores a resolved error label, and a success stores the fetched
 * items in allLoras and then refreshes the items.
 */
package unnamed

class LoadLorasCoroutine(private val viewModel: BaseLoraSelectorViewModel<*>) {
    suspend fun run() {
        when (val result = viewModel.loadData()) {
            is ResultWrapper.Failure -> {
                viewModel.mutableState.update {
                    it.copy(showSkeleton = false, error = viewModel.resolveLabel(result.error))
                }
            }

            is ResultWrapper.Success -> {
                viewModel.allLoras = viewModel.fetchItems(result.value)
                viewModel.mutableState.update { it.copy(showSkeleton = false) }
                viewModel.refreshItems()
            }
        }
    }
}
