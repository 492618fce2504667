/*
 * Resets filters to defaults, then rebuilds the view model's filter list.
 */
package unnamed

class ClearFiltersCoroutine(private val viewModel: DefaultFiltersModalViewModel) {
    suspend operator fun invoke() {
        viewModel.filters = FiltersState()
        viewModel.updateFiltersList()
    }
}
