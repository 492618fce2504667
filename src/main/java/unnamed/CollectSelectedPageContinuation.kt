package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Updates the completion state on every emitted page list.
internal suspend fun AudioGeneratedModalFragment.collectSelectedPage() {
    viewModel.selectedPages.collect(
        object : FlowCollector<List<*>> {
            override suspend fun emit(value: List<*>) {
                // The emitted list is ignored; only the fact of an emission matters.
                updateCompleteVisibility()
            }
        },
    )
}
