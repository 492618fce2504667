/*
 * Empties the image repository's source from a suspending SearchByImageViewModel extension.
 */
package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel

suspend fun SearchByImageViewModel.clearFilters() {
    imageRepository.source.clear()
}
