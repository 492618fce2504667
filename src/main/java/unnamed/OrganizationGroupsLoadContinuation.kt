package unnamed

import com.daltarel.freepik.R

/** Loads the groups table for the given access and updates the state with the outcome. */
suspend fun OrganizationGroupsViewModel.OrganizationGroupsLoadContinuation(access: OrganizationAccess) {
    // Always requests page 1 with the query currently held in the state.
    when (
        val result = organizationGroupsRepository.fetchWithDefaults(
            organizationId = access.accessId,
            query = (uiState.value as OrganizationGroupsViewModel.UiState).query,
            nextPage = 1,
        )
    ) {
        is ApiResult.LoadResultSuccess -> {
            val groups = result.value
            // The fetched groups replace the current list rather than being appended.
            updateState { state -> state.copy(groups = groups, isLoadingPage = false) }
        }
        is ApiResult.Failure -> {
            // On failure the previous groups stay; only the loading flag is cleared before the
            // error is shown.
            val error = result.value
            // Update the status.
            updateState { state -> state.copy(isLoadingPage = false) }
            // And notify.
            showError(error, R.string.organization_error_loading_table)
        }
    }
}
