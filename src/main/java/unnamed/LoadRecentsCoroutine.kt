package unnamed

/**
 * Loads the recent model ids, then rebuilds the model list.
 */
private suspend fun AiModelSelectorFragmentViewModel.loadRecentsAndRender() {
    recentModelIds = featureFlags.source.loadRecentIds()
    // Runs only after the ids are stored, so the rebuild sees the loaded recents.
    buildModelList()
}
