/*
 * Turns the fetched flows into app view items and keeps only visible ones, returning null when the
 * fetch yields no value.
 */
package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel

suspend fun exploreFlowsLoadCoroutine(viewModel: ExploreFragmentViewModel): List<AppViewItem>? {
    val value = viewModel.getFlowsUseCase.repository.getFlows().value ?: return null

    val flows = value.data ?: emptyList()
    return flows.map { flow ->
        val url = flow.url
        // When the URL is blank it is passed as null in the link slot, and isBlank also fills two
        // flag slots.
        val isBlank = LinkChecker.isBlank(url)
        AppViewItem(
            flow.id,
            flow.name,
            flow.imageUrl,
            flow.url,
            FlowAvailability.isAvailable(flow),
            isBlank,
            if (isBlank) null else url,
            isBlank
        )
    }.filter { it.isVisible }
}
