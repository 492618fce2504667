package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

suspend fun MyCreationsFragmentViewModel.deleteSelectedCreations() {
    // Copies the ids before the suspending call, because selectedIds is cleared after a successful
    // delete.
    val savedCreations = selectedIds.toList()
    // Marks the selected creations in the current list before the deletion request.
    val updatedList =
        uiState.value.items.map { item: DelegateAdapterItem ->
            if (item is CreationModel && savedCreations.contains(item.creationId)) {
                CreationModel.copyDefault(item, null, null, false, null, null, null, -33554435, -1)
            } else {
                item
            }
        }
    // This state is published before the delete request, so the marked list shows while the
    // request runs.
    uiStateFlow.update {
        MyCreationsFragmentViewModel.UiState.copyDefault(
            it, false, false, false, null, false, null, updatedList, false, 0, 0, null, null, null,
            null, false, false, null, null, null, 523839,
        )
    }
    val success =
        creationsRepository.deleteCreations(
            savedCreations,
            galleryType,
            selectedTag,
        )
    // On success the deleted ids go into the state before resetState(true). On failure the
    // selection is kept and an ApiError.Coded(0) is set.
    if (success) {
        selectedIds.clear()
        uiStateFlow.update {
            MyCreationsFragmentViewModel.UiState.copyDefault(
                it, false, false, false, null, true, savedCreations, null, false, 0, 0, null, null, null,
                null, false, false, null, null, null, 524239,
            )
        }
        resetState(true)
    } else {
        uiStateFlow.update {
            MyCreationsFragmentViewModel.UiState.copyDefault(
                it, false, false, false, ApiError.Coded(0), false, null, null, false, 0, 0, null,
                null, null, null, false, false, null, null, null, 524279,
            )
        }
    }
}
