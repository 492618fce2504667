package unnamed

import kotlinx.coroutines.flow.update

internal fun CollectViewModel.InitCollectionsDataContinuation() {
    page = 1
    // The skeleton shows only while data is null or empty.
    showState.update { state ->
        val isDataEmpty = viewState.value.data.isNullOrEmpty()
        state.copy(
            showSkeleton = isDataEmpty,
        )
    }
    loadCollections()
}
