/*
 * Runs the four explore section loads at the same time and applies their results to the view model
 * before a single updateState call. Original productions are overwritten even when the load
 * returns null. The other sections keep their previous value when their load returns null.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun exploreLoad(viewModel: ExploreFragmentViewModel) {
    coroutineScope {
        val originalContentData = async {
            exploreOriginalProductionsLoadCoroutine(viewModel)
        }

        val flowsData = async {
            exploreFlowsLoadCoroutine(viewModel)
        }

        val collectionsData = async {
            exploreCollectionsLoadCoroutine(viewModel)
        }

        val discoverCategoriesData = async {
            exploreCreationsLoadCoroutine(viewModel)
        }

        viewModel.originalProductions = originalContentData.await()
        viewModel.flows = flowsData.await() ?: viewModel.flows
        viewModel.collections = collectionsData.await() ?: viewModel.collections
        viewModel.creations = discoverCategoriesData.await() ?: viewModel.creations
        viewModel.updateState()
        (viewModel.flows ?: emptyList()).filter {
            it.isPending && it.shouldLoad
        }.forEach {
            // Launching in viewModelScope rather than the surrounding coroutineScope lets
            // exploreLoad return without waiting for these item loads.
            viewModel.viewModelScope.launch {
                exploreItemLoadCoroutine(viewModel, it)
            }
        }
    }
}
