package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.HomeAnimatedVectorActivity

/** Collects the current search filters and applies each emission to the screen state. */
internal suspend fun HomeAnimatedVectorActivity.observeFilters() {
    // This does not return until the filters flow completes or the calling coroutine is cancelled.
    filterRepo.source.filters.collect(FiltersCollector(this))
}
