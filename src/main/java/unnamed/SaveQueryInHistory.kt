/*
 * When invoked, saves one search query with the current time in milliseconds to the repository
 * reached through the given view model.
 */
package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel
import java.util.Calendar

class SaveQueryInHistory(
    private val query: String,
    private val viewModel: SearchActivityViewModel
) {

    suspend operator fun invoke() {
        // Empty queries are skipped; queries made only of whitespace are still saved.
        if (query.isNotEmpty()) {
            viewModel.useCase.repository.saveQuery(
                SearchQuery(query),
                Calendar.getInstance().timeInMillis
            )
        }
    }
}
