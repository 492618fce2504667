/*
 * Loads one page of creations through the owner view model, choosing the filtered or unfiltered
 * loader from owner.isFiltered. The page is then removed from pagesInFlight even when loading
 * throws or is cancelled.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel
import kotlinx.coroutines.CoroutineScope

class LoadCreationsPageCoroutine(
    private val owner: CreationDetailActivityViewModel,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (owner.isFiltered) {
                owner.loadFilteredPage(page)
            } else {
                owner.loadPage(page)
            }
        } finally {
            // The page is no longer in flight, whether it loaded or failed
            owner.pagesInFlight.remove(page)
        }
    }
}
