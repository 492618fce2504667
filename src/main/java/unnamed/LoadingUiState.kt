package unnamed

/** What a list screen shows in place of (or over) its items (CollectionsFragment): the skeleton, the empty view, or the items. */
sealed interface LoadingUiState {
    data object Loading : LoadingUiState
    data object Empty : LoadingUiState
    data object Content : LoadingUiState
}
