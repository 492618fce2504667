/*
 * Fetches original productions in the preferred language through the use case's request handler
 * and maps them to view items, returning null when no value comes back.
 */
package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel

suspend fun exploreOriginalProductionsLoadCoroutine(viewModel: ExploreFragmentViewModel): List<ContentViewItem?>? {
    val res = viewModel.getOriginalProductionsUseCase
    val language = viewModel.preferences.getLanguage()
    val result = res.requestHandler.handle {
        res.repository.getOriginalProductions(language)
    }.value ?: return null
    return viewModel.mapper.toOriginalProductionItems(result)
}
