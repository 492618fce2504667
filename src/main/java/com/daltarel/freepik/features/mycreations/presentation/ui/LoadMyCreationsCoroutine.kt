package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

/** Loads the projects list using either the initial load or the refresh flow depending on [showRefreshIndicator]. */
internal suspend fun ProjectsHomeViewModel.loadMyCreationsCoroutine(showRefreshIndicator: Boolean) {
    // Skeleton only on a first load: no projects yet, and no refresh running or requested.
    val shouldShowSkeleton = uiStateFlow.value.projects.isEmpty() && !uiStateFlow.value.showRefreshIndicator && !showRefreshIndicator
    // Clears any earlier error before loading again.
    _uiState.update {
        it.copy(
            isLoading = shouldShowSkeleton,
            isError = false,
            showRefreshIndicator = showRefreshIndicator
        )
    }
    if (showRefreshIndicator) {
        refreshProjects()
    } else {
        projectsLoader.load()
    }
}
